/*
 * Pairs a sign-in day number with its reward; both default to 0.
 */
package com.velvetix.paintingpuzzle.base.bean.sign

data class SignInCfgVo(
    val signInDays: Int = 0,//第几天签到
    val signInReward: Int = 0//签到奖励
)
