/*
 * Holds a user's diamond, gold and tip counts; VIP fields default to null.
 */
package com.velvetix.paintingpuzzle.base.bean.user

data class UserAssetsVO(
    val diamondNum: Int=0,
    val goldNum: Int=0,
    val propTips: Int=0,
    val vipType: Int?=null,
    val vipLeftTime: Int?=null,
)
