package com.velvetix.paintingpuzzle.base.bean.web

/** The web gift on the home screen: activated, open, its image, and 1 = open in an outside browser. */
data class WebGiftInfo(
    val isActivation: Boolean = false,
    val isOpen: Boolean = false,
    val imgUrl: String = "",
    val webViewType: Int = 0,
)
