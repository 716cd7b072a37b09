package com.velvetix.paintingpuzzle.base.bean.game

import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

/**
 * isMaxLevel defaults to true, so a reward built without it reads as the max level.
 */
data class ChapterReward(
    val assetsVO: UserAssetsVO? = null,
    val curGoldLogId: Int? = null,
    val curLevel: Int? = null,
    val curLevelLogId: Int? = null,
    val diamondNum: Int? = null,
    val goldNum: Int? = null,
    val isMaxLevel: Boolean = true,
)
