package androidx.core

/** A check failure code for the cheat/exception dialog. */
data class DetectError(val code: Int)
