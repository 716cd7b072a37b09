package androidx.core

import android.util.Log

/** The app's ad log. */
object AdLog {
    @JvmStatic
    fun log(message: String) {
        // Every ad log is written at debug level under the tag "Ads".
        Log.d("Ads", message)
    }
}
