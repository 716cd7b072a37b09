package androidx.core

import com.velvetix.paintingpuzzle.base.bean.shop.ShopInfo

/** The shop's lists: remove-ads products, server goods and diamond packs. */
data class ShopListState(val noAdList: List<Any> = emptyList(), val shopList: List<ShopInfo> = emptyList(), val buyList: List<Any> = emptyList())
