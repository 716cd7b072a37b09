package androidx.core

// The states of MGlobalViewModel. Each has the constructor and copy forms its callers use:
// X(values…, mask, null) and X.b(old, values…, mask, null), where bit i of mask set keeps field i
// (from the defaults or from old).

private fun <T> Int.keep(bit: Int, old: T, new: T) = if (this and (1 shl bit) != 0) old else new

/** The login view state: [authError] is the failed login, [detect] the check failure (ban = 5). */
data class xj0(val loading: Boolean = false, val authError: pe? = null, val detect: ul? = null) {
    companion object {
        operator fun invoke(l: Boolean, e: pe?, d: ul?, mask: Int, marker: Any?) = b(xj0(), l, e, d, mask, marker)

        fun b(old: xj0, l: Boolean, e: pe?, d: ul?, mask: Int, marker: Any?) =
            xj0(mask.keep(0, old.loading, l), mask.keep(1, old.authError, e), mask.keep(2, old.detect, d))
    }
}

/** The global dialogs: privacy [show], [update] offer, rating [secondFlag], [congratulation], [lackOfLife]. */
data class sj0(
    val show: Boolean = false,
    val update: as2? = null,
    val other: Any? = null,
    val secondFlag: Boolean = false,
    val congratulation: jr? = null,
    val lackOfLife: Boolean = false
) {
    companion object {
        operator fun invoke(s: Boolean, u: as2?, o: Any?, f: Boolean, c: jr?, l: Boolean, mask: Int, marker: Any?) =
            b(sj0(), s, u, o, f, c, l, mask, marker)

        fun b(old: sj0, s: Boolean, u: as2?, o: Any?, f: Boolean, c: jr?, l: Boolean, mask: Int, marker: Any?) = sj0(
            mask.keep(0, old.show, s), mask.keep(1, old.update, u), mask.keep(2, old.other, o),
            mask.keep(3, old.secondFlag, f), mask.keep(4, old.congratulation, c), mask.keep(5, old.lackOfLife, l)
        )
    }
}

/** Stamina: recovery countdown running, unlimited, current amount and its share of the maximum. */
data class wx1(val counting: Boolean = false, val infinite: Boolean = false, val curNum: Int = 0, val progress: Float = 0f) {
    companion object {
        operator fun invoke(c: Boolean, i: Boolean, n: Int, p: Float, mask: Int, marker: Any?) = b(wx1(), c, i, n, p, mask, marker)

        fun b(old: wx1, c: Boolean, i: Boolean, n: Int, p: Float, mask: Int, marker: Any?) = wx1(
            mask.keep(0, old.counting, c), mask.keep(1, old.infinite, i), mask.keep(2, old.curNum, n), mask.keep(3, old.progress, p)
        )
    }
}

/** An app update offer. */
data class as2(val force: Boolean, val updateUrl: String?)

/** A failed login: the server's (or the network's) message and code. */
data class pe(val message: String?, val code: Int)

/** A check failure code for the cheat/exception dialog. */
data class ul(val code: Int)

/** A reward to congratulate on: type (1 gold, 2 diamond, 3 hint, 5 stamina), amount. */
data class jr(val type: Int, val num: Int, val flag: Boolean = true)

typealias Congratulations = jr
