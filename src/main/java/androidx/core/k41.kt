package androidx.core

import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawItemInfo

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
