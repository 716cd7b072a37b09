// Stands in for Google Play's Install Referrer client (InstallReferrerClient, its builder, state listener and
// ReferrerDetails): it connects asynchronously and reports an organic Play install.
package com.android.installreferrer.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

class InstallReferrerClient private constructor() {
    private var connected = false

    /** startConnection: the answer (0 = OK) comes later on the main thread, as the service binding does. */
    fun d(listener: InstallReferrerStateListener) {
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
        fun a() = InstallReferrerClient()
    }

    companion object {
        @JvmStatic
        fun c(context: Context) = Builder()
    }
}

/** InstallReferrerStateListener: a(code) = setup finished, b() = service disconnected. */
interface InstallReferrerStateListener {
    fun a(responseCode: Int)
    fun b()
}
