package androidx.core

/** The spin button: [loading], a result [drawn] and not yet shown, the cooldown [drawing], [enabled], the failed draw [error]. */
data class l41(
    val loading: Boolean = false,
    val drawn: Boolean = false,
    val drawing: Boolean = false,
    val enabled: Boolean = false,
    val error: j41? = null
) {
    fun c() = loading
    fun d() = error
    fun e() = drawing
    fun f() = enabled
    fun g() = drawn

    companion object {
        fun b(old: l41, l: Boolean, d: Boolean, c: Boolean, e: Boolean, err: j41?, mask: Int, marker: Any?) = l41(
            mask.keep(0, old.loading, l), mask.keep(1, old.drawn, d), mask.keep(2, old.drawing, c),
            mask.keep(3, old.enabled, e), mask.keep(4, old.error, err)
        )
    }
}
