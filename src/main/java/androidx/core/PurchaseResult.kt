package androidx.core

/** A failed purchase of video goods: the server's error code, the goods and the count sent. */
data class PurchaseResult(val errorCode: Int, val goodsId: String, val type: Int?)
