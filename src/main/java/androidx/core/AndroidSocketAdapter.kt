/*
 * Adapts TLS sockets to Android's built-in ALPN and session-ticket support on API 29 and later.
 * The companion's createIfSupported returns an adapter only when isPlatformSupported holds.
 * Callers then check each socket with isSocketSupported, call configureProtocols before the
 * handshake, and read the negotiated protocol with getApplicationProtocol afterwards.
 */
package androidx.core

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

/**
 * SocketAdapter for Android API 29+ that uses built-in APIs.
 */
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return isPlatformSupported
    }

    override fun isSocketSupported(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
        // A negotiated protocol that is null and one that is empty both come back as null, so
        // callers only have to handle one "no protocol" value.
        return sslSocket.applicationProtocol.takeIf { it?.isNotEmpty() ?: false }
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            sslSocket.sslParameters.also { sslParams ->
                sslParams.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            }.let { sslParams ->
                sslSocket.sslParameters = sslParams
            }
        } catch (illegalArgumentException: IllegalArgumentException) {
            // An IllegalArgumentException from either platform call is rethrown as an IOException
            // that keeps it as the cause, so callers only handle IOException.
            throw IOException("Android internal error", illegalArgumentException)
        }
    }

    companion object {
        val isPlatformSupported
            get(): Boolean {
                // This is evaluated again on each access and is not cached.
                return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
            }

        fun createIfSupported(): SocketAdapter? {
            return if (isPlatformSupported) AndroidSocketAdapter() else null
        }
    }
}
