// Stands in for Hilt's hiltViewModel: makes the view model in the current ViewModelStoreOwner by its constructor.
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(VM::class, viewModelStoreOwner, key, HiltViewModelFactory(viewModelStoreOwner))

/** Calls the view model's constructor; a SavedStateHandle parameter gets the back stack entry's arguments. */
@PublishedApi
internal class HiltViewModelFactory(private val owner: ViewModelStoreOwner) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // More than one public constructor fails single(), and any parameter but SavedStateHandle
        // fails the require below; Hilt injects whatever its graph binds.
        val constructor = modelClass.java.constructors.single()
        val args = constructor.parameterTypes.map {
            require(it == SavedStateHandle::class.java) { "Cannot inject $it into $modelClass" }
            val bundle = (owner as? NavBackStackEntry)?.arguments
            SavedStateHandle(bundle?.keySet()?.filterNotNull()?.associateWith { key -> bundle.get(key) }.orEmpty())
        }
        return modelClass.java.cast(constructor.newInstance(*args.toTypedArray()))
    }
}
