package androidx.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * OkHttp's platform SocketAdapter. The adapters name two calls in two ways (isSocketSupported or
 * isApplicable, getApplicationProtocol or getSelectedProtocol): an adapter overrides one name of
 * each pair and the other hands on to it.
 */
interface SocketAdapter {
    fun isSupported(): Boolean

    /**
     * Each default calls its partner, so an adapter that overrides neither isSocketSupported nor
     * isApplicable recurses without end; the protocol pair below works the same way.
     */
    fun isSocketSupported(sslSocket: SSLSocket): Boolean = isApplicable(sslSocket)

    fun isApplicable(sslSocket: SSLSocket): Boolean = isSocketSupported(sslSocket)

    fun getApplicationProtocol(sslSocket: SSLSocket): String? = getSelectedProtocol(sslSocket)

    fun getSelectedProtocol(sslSocket: SSLSocket): String? = getApplicationProtocol(sslSocket)

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
