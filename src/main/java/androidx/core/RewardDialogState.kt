package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.ChapterReward

/** The reward: its request, the reward, "no reward" (error 0), the double-reward ad, the X2 button, a retry dialog. */
data class RewardDialogState(
    val isLoading: Boolean = false,
    val reward: ChapterReward? = null,
    val noReward: Boolean = false,
    val doubleLoading: Boolean = false,
    val showDouble: Boolean = false,
    val retry: RewardRetry? = null,
)
