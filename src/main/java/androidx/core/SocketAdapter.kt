package androidx.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform

/**
 * OkHttp's platform SocketAdapter. The adapters name two calls in two ways (isSocketSupported or
 * isApplicable, getApplicationProtocol or getSelectedProtocol): an adapter overrides one name of
 * each pair and the other hands on to it.
 */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun isSocketSupported(sslSocket: SSLSocket): Boolean = isApplicable(sslSocket)

    fun isApplicable(sslSocket: SSLSocket): Boolean = isSocketSupported(sslSocket)

    fun getApplicationProtocol(sslSocket: SSLSocket): String? = getSelectedProtocol(sslSocket)

    fun getSelectedProtocol(sslSocket: SSLSocket): String? = getApplicationProtocol(sslSocket)

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

/** Makes a socket adapter for the sockets it applies to. */
object SocketAdapterProvider {
    interface AdapterFactory {
        fun isApplicable(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}

/** What OkHttp's Platform tells the adapters: the ALPN names of the protocols, and whether this is Android. */
object Platform {
    val isAndroidRuntime: Boolean
        get() = okhttp3.internal.platform.Platform.isAndroid

    fun protocolList(protocols: List<Protocol>): List<String> =
        okhttp3.internal.platform.Platform.alpnProtocolNames(protocols)
}

object TlsPlatform {
    fun alpnProtocolNames(protocols: List<Protocol>): List<String> = Platform.protocolList(protocols)
}

/** Whether Bouncy Castle's JSSE provider is on the classpath. */
object BcPlatform {
    fun isSupported(): Boolean = BouncyCastlePlatform.isSupported
}
