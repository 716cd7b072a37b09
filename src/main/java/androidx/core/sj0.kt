package androidx.core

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
