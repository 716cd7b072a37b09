// Stands in for androidx.activity.result: the result of a started activity and the launcher that starts it.
package androidx.activity.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

class ActivityResult(val resultCode: Int, val data: Intent?)

class ActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    private val contract: ActivityResultContract<I, O>,
    private val onResult: (O) -> Unit,
) {
    fun launch(input: I) {
        activity.startForResult(contract.createIntent(activity, input)) { code, data ->
            onResult(contract.parseResult(code, data))
        }
    }
}
