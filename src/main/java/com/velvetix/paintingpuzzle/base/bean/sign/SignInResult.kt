/*
 * Holds a sign-in reward amount and an optional UserAssetsVO.
 */
package com.velvetix.paintingpuzzle.base.bean.sign

import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

data class SignInResult(
    val signInReward: Int = 0,
    val assetsVO: UserAssetsVO? = null
)
