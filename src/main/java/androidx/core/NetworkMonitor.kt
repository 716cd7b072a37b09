package androidx.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.velvetix.paintingpuzzle.app.App

object NetworkMonitor {
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var listener: Function0<Unit>? = null
    var connectivityManager: ConnectivityManager? = null

    // Set the listener for network changes
    fun setListener(listener: Function0<Unit>) {
        this.listener = listener
    }

    // Check if proxy settings are absent (i.e., not using a proxy)
    fun hasNoProxy(): Boolean {
        // Only JVM-wide proxy properties are read, not per-network proxy settings from
        // LinkProperties.
        val httpHost = System.getProperty("http.proxyHost")
        val httpPort = System.getProperty("http.proxyPort")
        // Return true only if both httpHost and httpPort are null or empty
        return (httpHost.isNullOrEmpty()) && (httpPort.isNullOrEmpty())
    }

    // Function to check if the device is using a VPN
    fun isVpnActive(): Boolean {
        val connectivityManager = App.Companion.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network there are no capabilities, which counts as no VPN.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    // Check if the current network is a direct connection
    fun isDirectConnection(): Boolean {
        // Direct means neither a JVM proxy nor a VPN transport on the active network.
        return hasNoProxy() && isVpnActive().not()
    }

    // NetworkChangeCallback class implementation
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)

            // Call the listener when a proxy or VPN is in use, unless the system language matches "CN"
            if (isDirectConnection()) {
                return
            }
            if (LocaleUtil.getCurrentLocale().toString().equals("CN", true)) {
                return
            }
            listener?.invoke()
        }
    }

    // Create the ConnectivityManager.NetworkCallback
    fun createCallback(): NetworkChangeCallback {
        return NetworkChangeCallback()
    }

    // Register the callback with ConnectivityManager
    fun registerCallback() {
        if (networkCallback == null) {
            networkCallback = createCallback()
        }
        // A non-null manager marks the callback as registered, so repeated calls register it only
        // once.
        if (connectivityManager == null) {
            val manager = App.Companion.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback?.let {
                val request = NetworkRequest.Builder()
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    .build()
                manager.registerNetworkCallback(request, it)
            }
            connectivityManager = manager
        }
    }

    /**
     * The manager is cleared afterwards, so a later registerCallback registers again.
     */
    fun unregisterCallback() {
        try {
            // Unregistering a callback the system doesn't hold can throw, which is swallowed here.
            networkCallback?.let {
                connectivityManager?.unregisterNetworkCallback(it)
            }
        } catch (ex: Exception) {
            // Do nothing.
        }
        connectivityManager = null
    }
}
