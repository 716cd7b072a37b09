/*
 * Holds the optional web gift info; it defaults to null.
 */
package com.velvetix.paintingpuzzle.base.bean.web

data class WebGiftBean(val webGift: WebGiftInfo? = null)
