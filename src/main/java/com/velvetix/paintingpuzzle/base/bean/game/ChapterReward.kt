package com.velvetix.paintingpuzzle.base.bean.game

import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

/**
 * isMaxLevel defaults to true, so a reward built without it reads as the max level. doubleReward is the
 * extra gold of a doubled reward (-1 until doubled).
 */
data class ChapterReward(
    val assetsVO: UserAssetsVO? = null,
    val curGoldLogId: Int? = null,
    val curLevel: Int? = null,
    val curLevelLogId: Int? = null,
    val diamondNum: Int? = null,
    val goldNum: Int? = null,
    val isMaxLevel: Boolean = true,
    val doubleReward: Int = -1,
)
