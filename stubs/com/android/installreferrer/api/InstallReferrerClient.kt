// Stands in for Google Play's Install Referrer client (InstallReferrerClient, its builder, state listener and
// ReferrerDetails): it connects asynchronously and reports an organic Play install.
package com.android.installreferrer.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

class InstallReferrerClient private constructor() {
    private var connected = false

    /** The answer (0 = OK) comes later on the main thread, as the service binding does. */
    fun startConnection(listener: InstallReferrerStateListener) {
        Handler(Looper.getMainLooper()).post {
            connected = true
            listener.onInstallReferrerSetupFinished(0)
        }
    }

    @Throws(RemoteException::class)
    fun getInstallReferrer(): ReferrerDetails {
        if (!connected) throw RemoteException("not connected")
        // The same organic referrer for every install, whatever Play recorded.
        return ReferrerDetails("utm_source=google-play&utm_medium=organic")
    }

    fun endConnection() {
        connected = false
    }

    class Builder {
        fun build() = InstallReferrerClient()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class ReferrerDetails(val installReferrer: String)

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}
