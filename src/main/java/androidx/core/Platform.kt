package androidx.core

import okhttp3.Protocol

/** What OkHttp's Platform tells the adapters: the ALPN names of the protocols, and whether this is Android. */
object Platform {
    val isAndroidRuntime: Boolean
        get() = okhttp3.internal.platform.Platform.isAndroid

    fun protocolList(protocols: List<Protocol>): List<String> =
        okhttp3.internal.platform.Platform.alpnProtocolNames(protocols)
}
