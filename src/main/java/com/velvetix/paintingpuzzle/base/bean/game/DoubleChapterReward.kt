/*
 * Holds assets and the doubled reward amount, which defaults to -1 when not given.
 */
package com.velvetix.paintingpuzzle.base.bean.game

import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

data class DoubleChapterReward(
    val assetsVO: UserAssetsVO? = null,
    val doubleReward: Int = -1,
)
