package androidx.core

// The states of MGlobalViewModel. Each has the constructor and copy forms its callers use:
// X(values…, mask, null) and X.b(old, values…, mask, null), where bit i of mask set keeps field i
// (from the defaults or from old).

@Suppress("UNCHECKED_CAST")
internal fun <T> Int.keep(bit: Int, old: T, new: T?): T = if (this and (1 shl bit) != 0) old else new as T
