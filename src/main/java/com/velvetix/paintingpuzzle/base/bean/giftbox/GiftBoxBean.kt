/*
 * Immutable gift box data whose every field has a default, so it can be built with no arguments.
 */
package com.velvetix.paintingpuzzle.base.bean.giftbox

import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

data class GiftBoxBean(
    val reward:Int=0,
    val remainTime:Long=0L,
    val openNum:Int=0,
    val assetsVO: UserAssetsVO?=null
)
