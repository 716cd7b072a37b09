package androidx.core

/** A failed treasure claim's error code (-100 network, 502 maintenance). */
data class zn2(val code: Int) {
    fun a() = code
}
