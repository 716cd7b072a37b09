package androidx.core

/** Stamina: recovery countdown running, unlimited, current amount and its share of the maximum. */
data class wx1(val counting: Boolean = false, val infinite: Boolean = false, val curNum: Int = 0, val progress: Float = 0f) {
    companion object {
        operator fun invoke(c: Boolean, i: Boolean, n: Int, p: Float, mask: Int, marker: Any?) = b(wx1(), c, i, n, p, mask, marker)

        fun b(old: wx1, c: Boolean, i: Boolean, n: Int, p: Float, mask: Int, marker: Any?) = wx1(
            mask.keep(0, old.counting, c), mask.keep(1, old.infinite, i), mask.keep(2, old.curNum, n), mask.keep(3, old.progress, p)
        )
    }
}
