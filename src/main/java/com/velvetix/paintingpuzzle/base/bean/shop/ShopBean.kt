/*
 * Groups three lists of shop items, each defaulting to empty rather than null.
 */
package com.velvetix.paintingpuzzle.base.bean.shop

data class ShopBean(
    val buyList: List<ShopInfo> = emptyList(),
    val shopList: List<ShopInfo> = emptyList(),
    val noAdList: List<ShopInfo> = emptyList(),
)
