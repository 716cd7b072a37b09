package androidx.core

/** An in-app purchase: -1 none, 0 in the store, 1 verifying, 2 failed (retry with [retryData]), 3 refused, 4 not consumed, 5 done. */
data class PurchaseState2(val code: Int = -1, val retryData: RetryData? = null) {
    /**
     * resultCode and code() both return code, so callers can use either name.
     */
    val resultCode get() = code
    fun code() = code
}
