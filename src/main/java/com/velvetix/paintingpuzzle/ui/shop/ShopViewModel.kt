/*
 * Runs a shop screen: three Compose states (shop list, loading flags, purchase result) are built
 * lazily, exposed read-only, and updated only by copying their current value. All UI requests
 * enter through handleAction. In-game goods go through a single server request in buyGoods. Store
 * purchases run as a chain: startBillingPurchase, then the store flow, then verifyPurchase on the
 * server, then acknowledgePurchase. resultState.code marks progress along that chain from -1 to 5,
 * and only code 2 keeps RetryData so RetryPurchase can resend the same payload, token and type.
 */
package com.velvetix.paintingpuzzle.ui.shop

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.AppStoreLauncher
import androidx.core.Congratulation
import androidx.core.EventBus
import androidx.core.GooglePayHelper
import androidx.core.LoadingState
import androidx.core.PurchaseResult
import androidx.core.PurchaseState2
import androidx.core.RetryData
import androidx.core.ShopListState
import androidx.core.UserSessionManager
import androidx.core.yl2
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import kotlinx.coroutines.delay

class ShopViewModel : BaseViewModel() {

    /**
     * Each holder creates its MutableState on first access; every write assigns a copied data
     * class to value.value, so Compose sees a new object rather than a mutated one.
     */
    private val shopListState = lazy { mutableStateOf(ShopListState()) }
    private val loadingState = lazy { mutableStateOf(LoadingState()) }
    private val resultState = lazy { mutableStateOf(PurchaseState2()) }

    /**
     * The getters hand out the same MutableState instances typed as State, so observers read the
     * live values that the private methods write.
     */
    fun observeResultState(): State<PurchaseState2> = resultState.value
    fun observeShopListState(): State<ShopListState> = shopListState.value
    fun observeLoadingState(): State<LoadingState> = loadingState.value

    fun handleAction(action: ShopAction) {
        when (action) {
            // ClearResult only resets the result code to -1; the list itself is fetched by
            // LoadShopList.
            is ShopAction.ClearResult -> clearResult()
            is ShopAction.LoadShopList -> loadShopList()
            is ShopAction.SetShopLoadingState -> setLoading(action.state)
            is ShopAction.BuyShop -> buyGoods(action.goodsId, action.type, action.num)
            is ShopAction.RetryPurchase ->
                verifyPurchase(action.retryData.payload, action.retryData.token, action.retryData.type)
            // ClearPurchaseResult clears the stored purchase result and leaves the isLoading flag as
            // it is.
            is ShopAction.ClearPurchaseResult -> hideLoading()
            is ShopAction.HandlerPurchase ->
                startBillingPurchase(action.sku, action.context, action.type)
        }
    }

    /**
     * Sets isRefreshing while the request runs. On success it writes shopList at once, then starts
     * two product-detail queries for buyList and noAdList ids, dropping entries with a null
     * goodsId. Each callback copies whatever state is current and replaces only its own field, so
     * the two results don't overwrite each other in either order. isRefreshing is cleared after a
     * 500 ms delay and does not wait for those queries.
     */
    private fun loadShopList() {
        launchRequest(
            apiCall = { _, params -> shopList(params).apiResult().data },
            onLoadingBegin = { loadingState.value.value = loadingState.value.value.copy(isRefreshing = true) },
            onResultSuccess = {
                shopListState.value.value = shopListState.value.value.copy(shopList = it.shopList)

                val billingListIds =
                    it.buyList.filter { it.goodsId != null }.map { it.goodsId ?: "" }
                GooglePayHelper.instance.queryProductDetails(billingListIds) { product ->
                    shopListState.value.value = shopListState.value.value.copy(buyList = product)
                }

                val billingNoAdIds =
                    it.noAdList.filter { it.goodsId != null }.map { it.goodsId ?: "" }
                GooglePayHelper.instance.queryProductDetails(billingNoAdIds) { product ->
                    shopListState.value.value = shopListState.value.value.copy(noAdList = product)
                }

                delay(500L)
                loadingState.value.value = loadingState.value.value.copy(isRefreshing = false)
            },
        )
    }

    /**
     * If no activity can be found from the context, nothing happens and resultState keeps its
     * previous code.
     */
    private fun startBillingPurchase(sku: Any, context: Context, type: Int) {
        val activity = AppStoreLauncher.findActivity(context)
        activity?.let {
            // 0: billing flow started
            resultState.value.value = resultState.value.value.copy(code = 0, retryData = null)
            // Callbacks are registered on the shared helper before launchBillingFlow, so the
            // purchase callback is in place for the flow's result and carries this call's type
            // into verifyPurchase.
            GooglePayHelper.instance
                .setPurchaseCallback { payload, token -> verifyPurchase(payload, token, type) }
                .setErrorAction {
                    // -1: no purchase in progress
                    resultState.value.value = resultState.value.value.copy(code = -1, retryData = null)
                }
                .launchBillingFlow(it, sku)
        }
    }


    /**
     * Sends exchangeParams(payload) to the exchange endpoint and holds code 1 while it runs. On
     * success it reads the local diamond balance, registers a listener, and asks the store to
     * acknowledge the token. Saving userInfo and posting UserInfoUpdated happen right after that
     * call and do not depend on the listener's result. Errors -100 and 502 give code 2 with
     * RetryData; any other error gives code 3.
     */
    private fun verifyPurchase(payload: String, token: String, type: Int) {
        launchRequest(
            apiCall = { path, params -> exchange(path, params).apiResult().data },
            params = { exchangeParams(payload) },
            onLoadingBegin = {
                // 1: server is verifying the purchase
                resultState.value.value =
                    resultState.value.value.copy(code = 1, retryData = null)
            },
            onResultSuccess = {
                val amount = AppStateStore.instance.diamonds.value
                GooglePayHelper.instance
                    .setResultListener { result ->
                        if (result) {
                            // 5: purchase completed
                            resultState.value.value =
                                resultState.value.value.copy(code = 5, retryData = null)
                            // The shown amount is the server's diamondNum minus the balance read
                            // before the update, for example 150 from the server against 100 held
                            // locally shows 50; no event is posted if userInfo or diamondNum is
                            // null.
                            if (type == 2) {
                                it.userInfo?.diamondNum?.minus(amount)
                                    ?.let { num -> postBalanceUpdate(num, type) }
                            } else {
                                // Other types get the shop_buy_success string passed to yl2.b
                                // instead of a congratulation.
                                val message = App.instance.getString(R.string.shop_buy_success)
                                yl2.b(message)
                            }
                        } else {
                            // 4: acknowledging with the store failed
                            resultState.value.value =
                                resultState.value.value.copy(code = 4, retryData = null)
                        }
                    }
                    .acknowledgePurchase(token)
                UserSessionManager.INSTANCE.saveUserInfo(it.userInfo)
                EventBus.post(UiEvent.UserInfoUpdated)
            },
            onResultError = {
                if (it.errorCode == -100 || it.errorCode == 502) {
                    // 2: server verification failed, can be retried
                    resultState.value.value =
                        resultState.value.value.copy(code = 2, retryData = RetryData(payload, token, type))
                } else {
                    // 3: server rejected the purchase
                    resultState.value.value =
                        resultState.value.value.copy(code = 3, retryData = null)
                }
            },
        )
    }

    /**
     * handleAction supplies action.type as position and action.num as type. Loading starts with
     * isLoading true and any earlier result cleared, and both outcomes end with isLoading false.
     * If goodsId is not in the current list, the list is written back unchanged and no
     * congratulation is posted.
     */
    private fun buyGoods(goodsId: String, position: Int?, type: Int?) {
        launchRequest(
            apiCall = { path, params -> buyGoods(path, params).apiResult().data },
            params = { buyParams(goodsId, type) },
            onLoadingBegin = {
                setLoading(true)
                hideLoading()
            },
            onResultSuccess = {
                AppStateStore.instance.updateAssets(it.assetsVO)
                EventBus.post(UiEvent.UpdateStamina(it.physicalStrengthInfo))

                val shopListCopy = shopListState.value.value.shopList.toMutableList()
                val getIndex = shopListCopy.indexOfFirst { it.goodsId == goodsId }
                if (getIndex != -1) {
                    // The item is replaced by a copy so the new list holds a changed object;
                    // videoNum becomes its goodsCurNum.
                    shopListCopy[getIndex] = shopListCopy[getIndex].copy(goodsCurNum = it.videoNum)
                    postBalanceUpdate(shopListCopy[getIndex].goodsNum, shopListCopy[getIndex].goodsType)
                }
                shopListState.value.value = shopListState.value.value.copy(shopList = shopListCopy)
                setLoading(false)
            },
            onResultError = {
                if (position == 4) {
                    // Only position 4 with error -100 or 502 leaves a PurchaseResult behind, and
                    // it stays until ClearPurchaseResult or the next buyGoods start clears it.
                    if (it.errorCode == -100 || it.errorCode == 502) {
                        loadingState.value.value =
                            loadingState.value.value.copy(result = PurchaseResult(it.errorCode, goodsId, type))
                    }
                }
                setLoading(false)
            },
        )
    }

    /**
     * Only isLoading changes; the copy keeps isRefreshing and result.
     */
    private fun setLoading(state: Boolean) {
        loadingState.value.value = loadingState.value.value.copy(isLoading = state)
    }

    /**
     * retryData is cleared together with the code, so ClearResult also drops a pending retry.
     */
    private fun setResultCode(code: Int) {
        resultState.value.value = resultState.value.value.copy(code = code, retryData = null)
    }

    private fun clearResult() {
        setResultCode(-1)
    }

    /**
     * buyGoods calls this when loading begins, so a new purchase never starts with a stale result.
     */
    private fun hideLoading() {
        loadingState.value.value = loadingState.value.value.copy(result = null)
    }

    /**
     * Sent through EventBus.post like the other events.
     */
    private fun postBalanceUpdate(num: Int, type: Int) {
        // type and num pass through unchanged: the diamond difference from verifyPurchase, or
        // goodsNum and goodsType from buyGoods.
        EventBus.post(
            UiEvent.ShowCongratulation(
                Congratulation(type = type, num = num)
            )
        )
    }
}
