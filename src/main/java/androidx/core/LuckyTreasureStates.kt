package androidx.core

import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawItemInfo

// The lucky draw and treasure box states. The lucky ones have the copy form their callers use,
// X.b(old, values…, mask, null), where bit i of mask set keeps field i of old.

@Suppress("UNCHECKED_CAST")
private fun <T> Int.keep(bit: Int, old: T, new: T?): T = if (this and (1 shl bit) != 0) old else new as T

/** The wheel: its items, today's draws [num] of [maxCount], the won item's id [rewardId] (-1 none), one sector's angle. */
data class k41(
    val list: List<LuckyDrawItemInfo> = emptyList(),
    val num: Int = 0,
    val maxCount: Int = 0,
    val rewardId: Int = 0,
    val angleStep: Float = 0f
) {
    fun c() = num
    fun d() = list
    fun e() = maxCount
    fun f() = angleStep
    fun g() = rewardId

    companion object {
        fun b(old: k41, l: List<LuckyDrawItemInfo>?, n: Int, m: Int, r: Int, s: Float, mask: Int, marker: Any?) = k41(
            mask.keep(0, old.list, l), mask.keep(1, old.num, n), mask.keep(2, old.maxCount, m),
            mask.keep(3, old.rewardId, r), mask.keep(4, old.angleStep, s)
        )
    }
}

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

/** A failed draw's error code (-100 network, 502 maintenance). */
data class j41(val code: Int) {
    fun a() = code
}

/** The lucky draw cooldown's seconds left. */
typealias vu = Countdown

/** The treasure box: [loading], [counting] = it can be opened, the server's [openNum], the failed claim [fail]. */
data class ao2(val loading: Boolean = false, val counting: Boolean = false, val openNum: Int = 0, val fail: zn2? = null) {
    fun c() = loading
    fun d() = openNum
    fun e() = fail
    fun f() = counting
}

/** A failed treasure claim's error code (-100 network, 502 maintenance). */
data class zn2(val code: Int) {
    fun a() = code
}
