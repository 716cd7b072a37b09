package androidx.core

import okhttp3.Protocol

object TlsPlatform {
    fun alpnProtocolNames(protocols: List<Protocol>): List<String> = Platform.protocolList(protocols)
}
