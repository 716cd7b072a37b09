package androidx.core

/** A failed draw's error code (-100 network, 502 maintenance). */
data class DrawError(val code: Int)
