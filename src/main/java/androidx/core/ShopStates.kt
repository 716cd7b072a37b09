package androidx.core

import com.velvetix.paintingpuzzle.base.bean.shop.ShopInfo

/** The shop's lists: remove-ads products, server goods and diamond packs, which the screen reads as its primary, secondary and footer items. */
data class ShopListState(val noAdList: List<Any> = emptyList(), val shopList: List<ShopInfo> = emptyList(), val buyList: List<Any> = emptyList()) {
    val primaryItems get() = noAdList
    val secondaryItems get() = shopList
    val footerItems get() = buyList
}

/** A failed purchase of video goods: the server's error code, the goods and the count sent. */
data class PurchaseResult(val errorCode: Int, val goodsId: String, val type: Int?)

data class LoadingState(val isRefreshing: Boolean = false, val isLoading: Boolean = false, val result: PurchaseResult? = null)

/** An in-app purchase: -1 none, 0 in the store, 1 verifying, 2 failed (retry with [retryData]), 3 refused, 4 not consumed, 5 done. */
data class PurchaseState2(val code: Int = -1, val retryData: RetryData? = null) {
    val resultCode get() = code
    fun code() = code
}
