package androidx.core

/** A failed treasure claim's error code (-100 network, 502 maintenance). */
data class TreasureError(val code: Int)
