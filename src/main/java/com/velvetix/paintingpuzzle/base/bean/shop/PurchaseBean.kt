/*
 * Pairs a purchase data string with its signature; either may be null.
 */
package com.velvetix.paintingpuzzle.base.bean.shop

data class PurchaseBean(
    val data: String? = null,
    val signature: String? = null,
)
