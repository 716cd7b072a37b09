/*
 * Bundles user assets and physical strength info, both null by default, with a video count that
 * defaults to -1.
 */
package com.velvetix.paintingpuzzle.base.bean.shop

import com.velvetix.paintingpuzzle.base.bean.user.PhysicalStrengthInfo
import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

data class ShopBuyBean(
    val assetsVO: UserAssetsVO? = null,
    val physicalStrengthInfo: PhysicalStrengthInfo? = null,
    val videoNum: Int = -1,
)
