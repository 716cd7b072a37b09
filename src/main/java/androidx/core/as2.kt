package androidx.core

/** An app update offer. */
data class as2(val force: Boolean, val updateUrl: String?)
