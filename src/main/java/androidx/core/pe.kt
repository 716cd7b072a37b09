package androidx.core

/** A failed login: the server's (or the network's) message and code. */
data class pe(val message: String?, val code: Int)
