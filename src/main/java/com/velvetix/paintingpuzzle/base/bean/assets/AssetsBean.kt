/*
 * Wraps an optional UserAssetsVO, which is null unless given at construction.
 */
package com.velvetix.paintingpuzzle.base.bean.assets

import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

data class AssetsBean(
    val assetsVO: UserAssetsVO? = null,
)
