// Stands in for androidx.activity.ComponentActivity: an Activity that is a LifecycleOwner and ViewModelStoreOwner.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Unlike androidx's class, this stub implements only LifecycleOwner and ViewModelStoreOwner, with
 * no saved-state registry or OnBackPressedDispatcher; back presses go through the BackCallback
 * list instead.
 */
open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore = ViewModelStore()
    private val resultCallbacks = HashMap<Int, (Int, Intent?) -> Unit>()
    internal val backCallbacks = ArrayList<BackCallback>()

    /** A back-press handler; the last one added and enabled takes the press. */
    class BackCallback(val onBack: () -> Unit) {
        var enabled = true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backCallbacks.lastOrNull { it.enabled }?.onBack?.invoke() ?: @Suppress("DEPRECATION") super.onBackPressed()
    }

    /** Starts [intent] for a result that goes to [onResult] (the activity-result launcher's way in). */
    internal fun startForResult(intent: Intent, onResult: (Int, Intent?) -> Unit) {
        // Request codes count up from 0x1001 in this stub, while androidx's registry picks them at
        // random.
        val requestCode = (resultCallbacks.keys.maxOrNull() ?: 0x1000) + 1
        resultCallbacks[requestCode] = onResult
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCallbacks.remove(requestCode)?.invoke(resultCode, data)
            ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
        if (!isChangingConfigurations) viewModelStore.clear()
    }
}
