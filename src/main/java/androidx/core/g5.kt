package androidx.core

import android.util.Log

/** The app's ad log (also seen as AppLog, AdLog and DebugLog). */
object g5 {
    @JvmStatic
    fun a(message: String) {
        Log.d("Ads", message)
    }
}
