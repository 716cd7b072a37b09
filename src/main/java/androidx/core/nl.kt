package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.ChapterReward

/** The reward: its request, the reward, "no reward" (error 0), the double-reward ad, the X2 button, a retry dialog. */
data class nl(
    val isLoading: Boolean = false,
    val reward: ChapterReward? = null,
    val noReward: Boolean = false,
    val doubleLoading: Boolean = false,
    val showDouble: Boolean = false,
    val retry: u32? = null,
) {
    fun c() = reward
    fun d() = doubleLoading
    fun e() = retry
    fun h() = showDouble

    companion object {
        @JvmStatic
        fun b(v: nl, isLoading: Boolean, reward: ChapterReward?, noReward: Boolean, doubleLoading: Boolean, showDouble: Boolean,
              retry: u32?, mask: Int, marker: Any?) =
            nl(keep(mask, 0, v.isLoading, isLoading), keep(mask, 1, v.reward, reward), keep(mask, 2, v.noReward, noReward),
                keep(mask, 3, v.doubleLoading, doubleLoading), keep(mask, 4, v.showDouble, showDouble), keep(mask, 5, v.retry, retry))
    }
}
