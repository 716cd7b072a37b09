/*
 * Lucky draw result carrying optional assets and strength info; id and todayNum default to -1,
 * other fields to null.
 */
package com.velvetix.paintingpuzzle.base.bean.lucky

import com.velvetix.paintingpuzzle.base.bean.user.PhysicalStrengthInfo
import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

data class LuckyDrawReward(
    val assetsVO: UserAssetsVO?=null,
    val physicalStrengthInfo: PhysicalStrengthInfo?=null,
    val id:Int=-1,
    val rewardNum: String?=null,
    val todayNum:Int=-1
)
