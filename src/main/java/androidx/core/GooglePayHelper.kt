/*
 * Wraps a single billing client for one-time in-app products: it connects and reconnects, looks up
 * product details, opens the purchase screen, hands each finished purchase to the caller and
 * consumes purchases by token. initialize must run first, because until then billingClient is null
 * and every billing call returns without effect. Purchase results come back through
 * purchasesUpdatedListener, not from launchBillingFlow, so callers register callbacks on the
 * shared instance before launching. The three callbacks and the retry state are fields of that one
 * instance, so a later purchase or consume can fire or clear a callback that was set for an
 * earlier one.
 */
package androidx.core

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.velvetix.paintingpuzzle.base.bean.shop.PurchaseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only one instance exists, since the constructor is private and callers go through instance.
 */
class GooglePayHelper private constructor() {

    companion object {
        /**
         * lazy uses its default synchronized mode, so the first access from any thread builds the
         * one instance and later accesses reuse it.
         */
        private val instanceLazy: Lazy<GooglePayHelper> = lazy {
            GooglePayHelper()
        }
        val instance get() = instanceLazy.value
    }

    /**
     * 记录当前发起请求的操作。
     */
    private var purchaseCallback: ((String, String) -> Unit)? = null
    /**
     * Runs when a purchase update arrives with no purchases. Unlike the other two callbacks it is
     * never cleared, so it stays in force for every later update.
     */
    private var errorCallback: (() -> Unit)? = null
    /**
     * Receives true once a consume succeeds, or false after the last retry fails. It is cleared
     * after either, so it answers one consume only.
     */
    private var resultListener: ((Boolean) -> Unit)? = null
    fun setErrorAction(action: () -> Unit): GooglePayHelper{
        errorCallback = action
        return this
    }
    fun setResultListener(listener: (Boolean) -> Unit): GooglePayHelper{
        resultListener = listener
        return this
    }
    /**
     * The callback gets the JSON built from a purchase and that purchase's token, which the caller
     * can later pass to acknowledgePurchase.
     */
    fun setPurchaseCallback(action: (String, String) -> Unit): GooglePayHelper{
        purchaseCallback = action
        return this
    }

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        log("PurchasesUpdatedListener billingResult:$billingResult    purchases:$purchases")
        // A null or empty list runs errorCallback and drops the purchase and result callbacks,
        // whatever the response code. So the codes below are only reached when at least one
        // purchase came back.
        if (purchases.isNullOrEmpty()){
            errorCallback?.invoke()
            purchaseCallback = null
            resultListener = null
            return@PurchasesUpdatedListener
        }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                for (purchase in purchases) {
                    // Each purchase is turned into JSON from the store's purchase data and its
                    // signature, for the server to verify. The JSON and the purchase token go to the caller.
                    val any = PurchaseBean(purchase.originalJson,purchase.signature)
                    val json = ol0().f(any)
                    log("PurchasesUpdatedListener  $json")
                    purchaseCallback?.invoke(json, purchase.purchaseToken)
                    // The callback is one-shot. If one update carries two purchases, only the
                    // first reaches the caller unless the callback is set again.
                    purchaseCallback = null
                }
            }
            // These codes keep both callbacks set and only pass a message to yl2.b. Codes not
            // listed here fall through with no effect.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> yl2.b("item already_owned")
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> yl2.b("item not owned")
            BillingClient.BillingResponseCode.USER_CANCELED -> yl2.b("user canceled")
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> yl2.b("billing unavailable")
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> yl2.b("service unavailable")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> yl2.b("item unavailable")
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> yl2.b("service timeout")
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> yl2.b("feature not supported")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> yl2.b("service disconnected")
        }
    }

    private var billingClient: BillingClient? = null
    /**
     * A disconnect starts the retry cycle, and a finished setup, whether it succeeded or failed,
     * ends it through cancelReconnect.
     */
    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            log("onBillingServiceDisconnected ")
            // 断开重新链接
            scheduleReconnect()
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            log("onBillingSetupFinished   $billingResult ")
            // Only a successful setup checks for purchases left unconsumed. cancelReconnect runs
            // either way and resets the retry counter to zero.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryExistingPurchases()
            }
            cancelReconnect()
        }
    }

    /**
     * 重连次数及延迟重连任务
     */
    private var retryCount = 0
    /**
     * Holds the pending delayed reconnect so cancelReconnect can stop it. It is null when none is
     * waiting.
     */
    private var retryJob: Job? = null
    private fun scheduleReconnect() {
        // 少于10次时立即重连，否则10分钟后再重连
        if (retryCount < 10) {
            retryCount++
            retryConnection()
        } else{
            // On the eleventh disconnect in a row, cancelReconnect resets retryCount to 0 before
            // the 600,000 ms wait is scheduled. The disconnect after that wait therefore starts a
            // fresh run of ten immediate attempts.
            cancelReconnect()
            retryJob = CoroutineScope(Dispatchers.IO).launch {
                delay(10 * 60 * 1000L)
                retryConnection()
            }.apply { start() }
        }
    }
    /**
     * Called when setup finishes, when the client is already ready, and before a new delay is
     * scheduled. This keeps at most one delayed reconnect alive.
     */
    private fun cancelReconnect(){
        retryCount = 0
        retryJob?.cancel()
        retryJob = null
    }

    /**
     * 尝试重连
     */
    private fun retryConnection() {
        // A ready client needs no connection, so only the counter and pending job are reset. A
        // null client means initialize has not run, and nothing happens.
        billingClient?.let {
            if(it.isReady){
                cancelReconnect()
            }else{
                it.startConnection(billingClientStateListener)
            }
        }

    }

    /**
     * Marks the purchase consumed by its token, so the same one-time product can be bought again.
     * The outcome goes to resultListener.
     */
    fun acknowledgePurchase(purchaseToken: String, retry:Int = 0) {
        // retry counts earlier failed attempts. A first call passes 0, and four failures make it
        // call itself with 1, 2, 3 and 4. A fifth failure gives newRetry 5 and reports false, so
        // there are five consume attempts in all.
        val newRetry = retry + 1
        // 消耗购买以标记为已处理
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // With no client the call returns silently and resultListener is never called.
        billingClient?.let {
            it.consumeAsync(consumeParams) { billingResult , _ ->
                when(billingResult.responseCode){
                    BillingClient.BillingResponseCode.OK -> {
                        resultListener?.invoke(true)
                        resultListener = null
                        log("处理购买交易成功")
                    }
                    else -> {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.USER_CANCELED -> log("user canceled")//User pressed back or canceled a dialog
                            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> log("service unavailable")//Network connection is down
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> log("billing unavailable")//Billing API version is not supported for the type requested
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> log("item unavailable")//Requested product is not available for purchase
                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> log("item already_owned")//Failed to purchase since item is already owned
                            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> log("item not owned")//Failure to consume since item is not owned
                            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> log("service timeout")
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> log("feature not supported")
                            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> log("service disconnected")//App has not successfully started a connection. Call startConnection()
                        }
                        //处理失败，再次尝试，最多5次
                        if(newRetry < 5){
                            // Retries go straight back to consumeAsync with no delay and no
                            // reconnect between attempts.
                            acknowledgePurchase(purchaseToken, newRetry)
                        }else{
                            resultListener?.invoke(false)
                            resultListener = null
                        }
                    }
                }
            }
        }
    }

    fun initialize(context: Context) {
        // Each call builds a new client and replaces the field. The listener above is shared by
        // every client built this way.
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // The new client is not ready yet, so retryConnection starts its connection. The setup
        // result arrives in billingClientStateListener.
        retryConnection()
    }
    /**
     * Keeps the offers whose tags include tag, in their original order. The result is an empty
     * list when none match.
     */
    private fun filterOffersByTag(subscriptionOffers: List<ProductDetails.SubscriptionOfferDetails>, tag: String): List<ProductDetails.SubscriptionOfferDetails> {
        val filteredOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        for (offer in subscriptionOffers) {
            if (offer.offerTags.contains(tag)) {
                filteredOffers.add(offer)
            }
        }
        return filteredOffers
    }

    /**
     * Walks every pricing phase of every offer and keeps the token of the offer that owns the
     * single cheapest phase. For example, offer A with phases 0 and 4,990,000 micros against offer
     * B with 2,990,000 picks A, since its 0 phase is lowest. Ties keep the earlier offer because
     * the test is strict.
     */
    private fun findLeastPricedOfferToken(subscriptionOffers: List<ProductDetails.SubscriptionOfferDetails>): String {
        var minOfPrice = Int.MAX_VALUE
        // With no offers or no phases the loop never sets this, so the caller receives an empty
        // token and launches without an offer.
        var leastPricedOfferToken: String = ""

        for (offer in subscriptionOffers) {
            for (price in offer.pricingPhases.pricingPhaseList) {
                if (price.priceAmountMicros < minOfPrice) {
                    minOfPrice = price.priceAmountMicros.toInt()
                    leastPricedOfferToken = offer.offerToken
                }
            }
        }
       return leastPricedOfferToken
    }
    /**
     * 发起购买流程，支持 ProductDetails 与 SkuDetails
     */
    fun launchBillingFlow(activity: Activity, productDetails: Any) {
        // productDetails must be a ProductDetails or a SkuDetails, the two types
        // queryProductDetails returns. Any other type returns without launching.
        val billingFlowParams: BillingFlowParams
        if(productDetails is ProductDetails){
            var offerToken: String? = null
            // subscriptionOfferDetails is null for products without subscription offers. That
            // leaves offerToken null, so the first branch below sends the product alone.
            productDetails.subscriptionOfferDetails?.let {
                val tag = "prepaidbasic"
                //过滤出含有关键tag的订阅优惠
                val filterOffersByTag = filterOffersByTag(it,tag)
                //获取价格最低的订阅优惠offerToken
                offerToken = findLeastPricedOfferToken(filterOffersByTag)
            }
            // Null and empty both mean no offer carrying the tag was found.
            billingFlowParams = if(offerToken.isNullOrEmpty()){
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                        )
                    )
                    .build()
            }else {
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken) // 使用订阅优惠token
                                .build()
                        )
                    )
                    .build()
            }
        }else if(productDetails is SkuDetails){
             billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(productDetails) // 设置商品信息
                .build()
        }else{
            return
        }
        // With no client the built params are dropped and no purchase screen opens.
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * 获取商品信息
     */
    fun queryProductDetails(productIds: List<String>, responseList: (List<Any>) -> Unit) {
        // An empty id list returns at once and responseList is never called. It is also not called
        // when the client is missing or not ready, or when the query result is not OK. A client
        // that is not ready triggers scheduleReconnect, which counts toward its ten immediate
        // retries.
        if (productIds.isEmpty())return
        // 确保 Billing 客户端已经初始化并连接
        billingClient?.let { client ->
            if (client.isReady){
                // The feature check decides which lookup runs. OK uses the product-details query,
                // and any other result falls back to the sku-details query below.
                val supported = client.isFeatureSupported("fff")
                if (supported.responseCode == BillingClient.BillingResponseCode.OK){
                    // Every id is queried as a one-time in-app product, never as a subscription.
                    val shopList = productIds.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    }
                    val productDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(shopList)
                        .build()
                    client.queryProductDetailsAsync(productDetailsParams){ billingResult: BillingResult, shopResponseList: List<ProductDetails> ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            log("queryProductDetailsAsync  shopResponseList:$shopResponseList")
                            responseList.invoke(shopResponseList)
                        }
                    }
                }else{
                    SkuDetailsParams.newBuilder()
                        .setSkusList(productIds)
                        .setType(BillingClient.SkuType.INAPP)
                        .build()
                        .let {
                            client.querySkuDetailsAsync(it){ billingResult: BillingResult, mutableList: MutableList<SkuDetails>? ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Only this path sorts its results, by sku. Product-details
                                    // results keep the order the client returns them in. A null
                                    // list skips the callback.
                                    val sortedList = mutableList?.sortedWith(SkuDetailsComparator())
                                    if (sortedList != null) {
                                        responseList.invoke(sortedList)
                                    }
                                }
                            }
                        }

                }

            }else{
                // 断开重新链接
                scheduleReconnect()
            }
        }
    }

    /**
     * Orders by sku using String comparison character by character. So "coin_10" sorts before
     * "coin_5", because '1' is lower than '5'.
     */
    class SkuDetailsComparator : Comparator<SkuDetails> {
        override fun compare(o1: SkuDetails, o2: SkuDetails): Int {
            return compareValues(o1.sku,o2.sku)
        }
    }

    // 查询已购项目并对已购买的项目进行处理
      fun queryExistingPurchases() {
          // Runs after each successful setup and consumes every purchase whose state is PURCHASED,
          // leaving pending ones for a later run. Each consume reports to resultListener, so a
          // consume started here can use up a listener that was set for a new purchase.
          billingClient?.let { client ->
              log("queryPurchases    isReady:${client.isReady}")
              if (client.isReady){
                  // Uses the same feature check as queryProductDetails. OK picks the params-based
                  // query, and any other result uses the query that takes a type string.
                  val supported = client.isFeatureSupported("fff")
                  if (supported.responseCode == BillingClient.BillingResponseCode.OK){
                      client.queryPurchasesAsync(
                          QueryPurchasesParams.newBuilder()
                              .setProductType(BillingClient.ProductType.INAPP)
                              .build()
                      ){ _, purchaseList: List<Purchase> ->
                          log("queryPurchases  new  purchaseList:$purchaseList")
                          for (purchase in purchaseList) {
                              log("queryPurchases  new  purchaseState:${purchase.purchaseState}")
                              if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                  acknowledgePurchase(purchase.purchaseToken)
                              }
                          }
                      }
                  }else{
                      client.queryPurchasesAsync(BillingClient.SkuType.INAPP){ _, purchaseList: List<Purchase> ->
                          log("queryPurchases  purchaseList:$purchaseList")
                          for (purchase in purchaseList) {
                              log("queryPurchases  purchaseState:${purchase.purchaseState}")
                              if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                  acknowledgePurchase(purchase.purchaseToken)
                              }
                          }
                      }
                  }
              }
          }

    }

    // 只拼接日志文本，不输出
    private fun log(message: String) {
        "GooglePayHelper  ----> $message"
    }
}
