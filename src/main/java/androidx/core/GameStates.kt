package androidx.core

// The game screen's states as GameViewModel calls them. Each `X.b(v, fields…, mask, null)` is a copy in
// which bit i of mask keeps field i of v.

internal fun <T> keep(mask: Int, bit: Int, old: T, new: T): T = if (mask shr bit and 1 != 0) old else new
