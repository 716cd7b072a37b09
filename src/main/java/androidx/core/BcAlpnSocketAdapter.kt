/*
 * Adapts Bouncy Castle JSSE sockets for ALPN. The companion factory creates an adapter only when
 * the Bouncy Castle platform is supported and the socket is a BCSSLSocket. The adapter writes the
 * offered protocol names into the socket's parameters and reads back the negotiated one.
 */
package androidx.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket

internal class BcAlpnSocketAdapter : SocketAdapter {
    override fun isApplicable(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked, so callers must have checked isApplicable first. A null or empty
        // negotiated protocol both come back as null.
        val alpnResult = (sslSocket as BCSSLSocket).applicationProtocol
        return if (alpnResult == null || alpnResult == "") {
            null
        } else {
            alpnResult
        }
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isApplicable(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val params = bcSocket.parameters
            // The protocols become their ALPN names in list order before being set on the
            // parameters.
            params.applicationProtocols = Platform.alpnProtocolNames(protocols)
                .toTypedArray<String>()
            bcSocket.parameters = params
        }
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    companion object {
        val FACTORY: SocketAdapterProvider.AdapterFactory = object : SocketAdapterProvider.AdapterFactory {
            override fun isApplicable(sslSocket: SSLSocket): Boolean = BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BcAlpnSocketAdapter()
        }
    }
}
