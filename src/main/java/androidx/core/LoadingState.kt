/*
 * Holds refresh and loading flags plus the purchase result, if any.
 */
package androidx.core

data class LoadingState(val isRefreshing: Boolean = false, val isLoading: Boolean = false, val result: PurchaseResult? = null)
