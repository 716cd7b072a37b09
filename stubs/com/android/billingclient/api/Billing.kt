// Stands in for Google Play Billing: connects, describes the products asked for, answers every purchase flow unpaid (USER_CANCELED) unless a test's own call to BillingClient.setPurchase made one.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.Signature
import java.util.Base64
import java.util.UUID

class BillingResult(val responseCode: Int) {
    override fun toString() = "BillingResult(responseCode=$responseCode)"
}

interface BillingClientStateListener {
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished(billingResult: BillingResult)
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

/** A purchase as the store reports it: [originalJson] signed by the store's key ([signature], Base64). */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val purchaseToken: String get() = json.getString("purchaseToken")
    /** In the JSON, 0 is purchased and 4 pending. */
    val purchaseState: Int get() = if (json.getInt("purchaseState") == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    override fun toString() = "Purchase. Json: $originalJson"
}

/** The stand-in holds no price list: a product is known by its id alone, and it has no subscription offers. */
class ProductDetails internal constructor(val productId: String) {
    val name get() = productId
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? get() = null
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? get() = null

    class OneTimePurchaseOfferDetails private constructor(val formattedPrice: String)
    class SubscriptionOfferDetails private constructor(val offerToken: String, val offerTags: List<String>, val pricingPhases: PricingPhases)
    class PricingPhases private constructor(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase private constructor(val priceAmountMicros: Long)

    override fun toString() = "ProductDetails(productId=$productId)"
}

class SkuDetails internal constructor(val sku: String) {
    val title get() = sku
    /**
     * An empty price here; Play gives the formatted price.
     */
    val price get() = ""
}

class QueryProductDetailsParams private constructor(val products: List<Product>) {
    class Product private constructor(val productId: String) {
        class Builder {
            private var id = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = this
            fun build() = Product(id)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { list = productList }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skus: List<String>) {
    class Builder {
        private var list = emptyList<String>()
        fun setSkusList(skusList: List<String>) = apply { list = skusList }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(list)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder {
        fun setProductType(productType: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

/** What is bought: the id of the product or SKU the flow was launched for. */
class BillingFlowParams private constructor(val productId: String?) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?) {
        class Builder {
            private var details: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String?) = this
            fun build() = ProductDetailsParams(details)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var id: String? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { id = list.firstOrNull()?.productDetails?.productId }
        fun setSkuDetails(skuDetails: SkuDetails) = apply { id = skuDetails.sku }
        fun build() = BillingFlowParams(id)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    fun startConnection(listener: BillingClientStateListener) {
        // Setup always succeeds here, and isReady turns true before the callback runs; the real
        // client is ready only once its service is bound.
        isReady = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    /** "fff" is the product-details feature. */
    fun isFeatureSupported(feature: String) =
        BillingResult(if (feature == "fff") BillingResponseCode.OK else BillingResponseCode.FEATURE_NOT_SUPPORTED)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Every id asked for comes back as a product with OK; Play lists only products set up in
        // the Play Console and leaves out unknown ids.
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), params.products.map { ProductDetails(it.productId) }) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        main.post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), params.skus.map { SkuDetails(it) }.toMutableList()) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = queryPurchasesAsync(SkuType.INAPP, listener)

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned.toList()) }
    }

    /** Unpaid: the flow ends in USER_CANCELED unless a test set a purchase of this product. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Buying an owned product again just makes a second purchase when setPurchase was called
        // again; Play answers ITEM_ALREADY_OWNED until the product is consumed.
        val purchase = nextPurchases.remove(params.productId)?.let { pending -> purchase(params.productId!!, pending) }
        main.post {
            if (purchase == null) listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            else listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase.also { owned += it }))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /** Only an owned, completed purchase can be consumed. */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val purchase = owned.firstOrNull { it.purchaseToken == params.purchaseToken && it.purchaseState == Purchase.PurchaseState.PURCHASED }
        main.post {
            val code = if (purchase != null && owned.remove(purchase)) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
            listener.onConsumeResponse(BillingResult(code), params.purchaseToken)
        }
    }

    companion object {
        /**
         * A new key pair is made in each process, so licenseKey differs between runs and a
         * signature from one run fails another's check; Play's key for an app is fixed.
         */
        private val keys by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair() }

        /** The public half of the store's signing key, as the store gives it to the developer's server. */
        val licenseKey: PublicKey get() = keys.public

        /**
         * Companion-level, so every BillingClient in the process shares these, and they are lost
         * when the process ends; Play keeps an account's purchases on its servers.
         */
        private val nextPurchases = mutableMapOf<String, Boolean>()
        private val owned = mutableListOf<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For a test's own call only: the next purchase flow for [productId] buys it (left [pending] if asked). */
        @JvmStatic
        fun setPurchase(productId: String, pending: Boolean = false) {
            nextPurchases[productId] = pending
        }

        private fun purchase(productId: String, pending: Boolean): Purchase {
            // This JSON lacks fields Play's own has, such as packageName and acknowledged.
            val json = JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("productId", productId)
                .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseState", if (pending) 4 else 0)
                .put("purchaseTime", System.currentTimeMillis()).toString()
            val signature = Signature.getInstance("SHA1withRSA").run {
                initSign(keys.private)
                update(json.toByteArray())
                sign()
            }
            return Purchase(json, Base64.getEncoder().encodeToString(signature))
        }
    }
}
