/*
 * Describes one shop item: counts default to 0, the type fields to -1, and the text fields to
 * null.
 */
package com.velvetix.paintingpuzzle.base.bean.shop

data class ShopInfo(
    val goodsCurNum: Int = 0,
    val goodsIcon: String? = null,    //商品icon
    val goodsId: String? = null,    //商品ID
    val goodsNum: Int = 0,
    val goodsPrice: String? = null,    //商品价格
    val goodsType: Int = -1,    //商品类型
    val goodsUseType: Int = -1,    //商品使用类型
)
