package com.velvetix.paintingpuzzle.ui.shop

import android.app.Activity
import android.os.Looper
import androidx.core.EventBus
import androidx.core.AppStateStore
import androidx.core.Congratulation
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import gameserver.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shop against the stand-in server and the billing stand-in, through the real ShopViewModel. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val server = GameServer.start()
    private val global = MGlobalViewModel()
    private val model = ShopViewModel()

    @After
    fun stop() = server.close()

    /**
     * Up to 500 rounds of 100 ms of main looper time each.
     */
    private fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /** Logs in and loads the shop: server goods and the billing products. */
    private fun open() {
        EventBus.post(UiEvent.AuthDevice.INSTANCE)
        until { server.calls.any { it.first == "web/gift" } }
        model.handleAction(ShopAction.LoadShopList.INSTANCE)
        // Waits for both the billing products and the end of the refresh, so both sources have
        // loaded.
        until { model.observeShopListState().value.buyList.isNotEmpty() && !model.observeLoadingState().value.isRefreshing }
    }

    private fun buy(goodsId: String): Int {
        // The wait ends only after this buy's request, not an earlier one.
        val calls = server.calls.size
        val goods = model.observeShopListState().value.shopList.first { it.goodsId == goodsId }
        model.handleAction(ShopAction.BuyShop(goodsId, goods.goodsType, goods.goodsCurNum))
        until { server.calls.size > calls && !model.observeLoadingState().value.isLoading }
        return AppStateStore.gold.value
    }

    @Test
    fun goldBuysGoodsUntilThePlayerCannotAfford() {
        open()
        assertEquals(200, AppStateStore.gold.value)
        // Hints cost 50 gold: the balance drops and the congratulation shows the three hints.
        assertEquals(listOf(150, 100, 50, 0), List(4) { buy("hint_3") })
        assertEquals(Congratulation(3, 3), global.observeDialogState().value.congratulation)
        // Four buys of 3 hints: 15 = 3 + 12.
        assertEquals(15, AppStateStore.hints.value)
        // With too little gold the server refuses: nothing changes and its message is shown.
        assertEquals(0, buy("hint_3"))
        assertEquals(15, AppStateStore.hints.value)
        assertEquals("Not enough gold", ShadowToast.getTextOfLatestToast())
    }

    private fun owned(): List<Purchase> {
        var owned: List<Purchase>? = null
        // A fresh billing client shows what the store still holds, whatever the view model thinks.
        BillingClient.newBuilder(App.instance).build().queryPurchasesAsync(QueryPurchasesParams.newBuilder().build()) { _, list -> owned = list }
        until { owned != null }
        return owned!!
    }

    private fun purchase(): Int {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        model.handleAction(ShopAction.HandlerPurchase(model.observeShopListState().value.buyList.single(), activity, 2))
        // Waits for a code outside 0..1; these tests expect -1, 3 or 5.
        until { model.observeResultState().value.code !in 0..1 }
        return model.observeResultState().value.code
    }

    @Test
    fun onlyAPurchaseTheServerAcceptsIsConsumed() {
        open()
        val before = owned().size
        // Unpaid: the store cancels and the server is never asked.
        assertEquals(-1, purchase())
        assertEquals(0, server.calls.count { it.first == "shop/exchange" })
        // A pending purchase is refused by the server and stays with the store.
        BillingClient.setPurchase("diamond_60", pending = true)
        // The server refuses the pending purchase: diamonds stay at 20 and the store keeps one
        // more purchase.
        assertEquals(3, purchase())
        assertEquals(20, AppStateStore.diamonds.value)
        assertEquals(before + 1, owned().size)
        // A completed one is verified, credited and consumed.
        BillingClient.setPurchase("diamond_60")
        // The completed purchase pays 20 + 60 = 80 diamonds and is consumed, so the store's count
        // stays at before + 1.
        assertEquals(5, purchase())
        assertEquals(80, AppStateStore.diamonds.value)
        assertEquals(Congratulation(2, 60), global.observeDialogState().value.congratulation)
        assertEquals(before + 1, owned().size)
    }
}
