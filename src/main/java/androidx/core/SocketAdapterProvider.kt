package androidx.core

import javax.net.ssl.SSLSocket

/** Makes a socket adapter for the sockets it applies to. */
object SocketAdapterProvider {
    interface AdapterFactory {
        /**
         * Tells whether create can make an adapter for this socket.
         */
        fun isApplicable(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
