package androidx.core

import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawItemInfo

/** The wheel: its items, today's draws [num] of [maxCount], the won item's id [rewardId] (-1 none), one sector's angle. */
data class TurntableState(
    val list: List<LuckyDrawItemInfo> = emptyList(),
    val num: Int = 0,
    val maxCount: Int = 0,
    val rewardId: Int = 0,
    val angleStep: Float = 0f
)
