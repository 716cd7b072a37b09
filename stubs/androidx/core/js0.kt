// Stands in for Google Play's Install Referrer client (InstallReferrerClient, its builder, state listener and
// ReferrerDetails) under the names ms0 calls: it connects asynchronously and reports an organic Play install.
package androidx.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

class js0 private constructor() {
    private var connected = false

    /** startConnection: the answer (0 = OK) comes later on the main thread, as the service binding does. */
    fun d(listener: ns0) {
        Handler(Looper.getMainLooper()).post {
            connected = true
            listener.a(0)
        }
    }

    /** getInstallReferrer */
    @Throws(RemoteException::class)
    fun b(): Details {
        if (!connected) throw RemoteException("not connected")
        return Details("utm_source=google-play&utm_medium=organic")
    }

    /** endConnection */
    fun a() {
        connected = false
    }

    class Details(private val referrer: String) {
        fun a() = referrer
    }

    class Builder {
        fun a() = js0()
    }

    companion object {
        @JvmStatic
        fun c(context: Context) = Builder()
    }
}

/** InstallReferrerStateListener: a(code) = setup finished, b() = service disconnected. */
interface ns0 {
    fun a(responseCode: Int)
    fun b()
}
