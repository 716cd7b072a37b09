package androidx.core

/** A failed login: the server's (or the network's) message and code. */
data class AuthError(val message: String?, val code: Int)
