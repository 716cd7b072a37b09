/*
 * Builds the shop UI from ShopViewModel state and sends every user choice back to it as a
 * ShopAction. ShopDialog asks for the shop list once, turns item clicks into purchase actions and
 * watches the view model's result code to decide when PurchaseDialog is shown. ShopScreen reads
 * the loading and shop-list states and lays the goods out in a three-column grid, with the close
 * bar and a loading animation drawn over it. Goods paid in gold or diamonds are checked against
 * the AppStateStore balances before a purchase is sent, and goods with use type 4 go through a
 * rewarded ad first.
 */
package com.velvetix.paintingpuzzle.ui.shop

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.AppStateStore
import androidx.core.CommonTopBar
import androidx.core.PurchaseDialog
import androidx.core.ShopDialogLambdas
import androidx.core.loadingAnimWithCondition
import androidx.core.RewardedAdFlow
import androidx.core.noAdItem
import androidx.core.purchasingItem
import androidx.core.shopItem
import androidx.core.yl2
import androidx.hilt.navigation.compose.hiltViewModel
import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.app.App
import com.velvetix.paintingpuzzle.base.bean.shop.ShopInfo
import kotlinx.coroutines.delay

@Composable
fun ShopDialog(
    model: ShopViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
    onDismiss: () -> Unit,
) {
    // The Unit key makes this run once when ShopDialog enters composition, so recompositions do
    // not reload the list.
    LaunchedEffect(Unit) {
        model.handleAction(ShopAction.LoadShopList.INSTANCE)
    }
    // Local flag that decides whether PurchaseDialog is shown; only the result-code effect below
    // changes it.
    var shopLoading by remember {
        mutableStateOf(false)
    }
    // Because stateResult is a delegated local, reading it inside the PurchaseDialog callback gets
    // the value current at click time, not at composition time.
    val stateResult by model.observeResultState()
    // codes 0-2 keep the loading overlay up, the others hide it after a delay
    LaunchedEffect(stateResult.resultCode) {
        // The effect restarts whenever resultCode changes and cancels any pending delay. For
        // example, a switch from 3 to 0 within the 2500 ms wait cancels the hide, so the overlay
        // stays up. Codes not listed leave shopLoading as it was.
        when (stateResult.resultCode) {
            -1 -> {
                delay(200)
                shopLoading = false
            }
            0, 1, 2 -> {
                shopLoading = true
            }
            3, 4 -> {
                delay(2500)
                shopLoading = false
            }
            5 -> {
                delay(500)
                shopLoading = false
            }
        }
    }
    val onShopInfoClick: (ShopInfo) -> Unit = onShopInfoClick@{ shopInfo: ShopInfo ->
        if (shopInfo.goodsId == null) return@onShopInfoClick
        when (shopInfo.goodsUseType) {
            1->{
                // runCatching swallows any exception thrown while reading the balance or sending
                // the action, so a failing click does nothing visible. A null goodsPrice counts as
                // a price of 0.
                runCatching {
                    val mGold = AppStateStore.instance.gold.value
                    val price = shopInfo.goodsPrice?.toInt() ?: 0
                    // Equal balance is enough. With 100 gold and a price of 100, BuyShop is sent;
                    // with 99 gold, only the insufficient-gold string is passed on.
                    if (mGold>=price){
                        model.handleAction(
                            ShopAction.BuyShop(shopInfo.goodsId,shopInfo.goodsType,shopInfo.goodsCurNum)
                        )
                    }else{
                        yl2.b(App.instance.getString(R.string.insufficient_gold))
                    }
                }
            }
            2 -> {
                runCatching {
                    val mDiamond = AppStateStore.instance.diamonds.value
                    val price = shopInfo.goodsPrice?.toInt() ?: 0
                    // Same rule as the gold branch, applied to the diamond balance.
                    if (mDiamond>=price){
                        model.handleAction(
                            ShopAction.BuyShop(shopInfo.goodsId,shopInfo.goodsType,shopInfo.goodsCurNum)
                        )
                    }else{
                        yl2.b(App.instance.getString(R.string.insufficient_diamond))
                    }
                }
            }
            4->{
                val price = shopInfo.goodsPrice?.toInt() ?: 0
                // The ad is offered only while goodsCurNum is below the price. With price 3 and
                // goodsCurNum 1 the ad runs; once goodsCurNum reaches 3 the click does nothing. A
                // null price becomes 0.
                if (shopInfo.goodsCurNum < price) {
                    // onLoading forwards the ad's loading flag to the view model. Success sends
                    // the same BuyShop as the currency branches, and failure clears the loading
                    // state.
                    RewardedAdFlow.show(
                        context,
                        onLoading = {
                            model.handleAction(ShopAction.SetShopLoadingState(it))

                                        },
                        onSuccess =  {
                            model.handleAction(
                                ShopAction.BuyShop(shopInfo.goodsId,shopInfo.goodsType,shopInfo.goodsCurNum)
                            )
                        }, onFail =  {
                            model.handleAction(ShopAction.SetShopLoadingState(false))
                        }
                    )
                }
            }
        }
    }
    // Both handlers send HandlerPurchase with the click data and context. They differ only in the
    // trailing int, 0 for front goods and 2 for the secondary list.
    val onItemClick = { data: Any ->
        model.handleAction(ShopAction.HandlerPurchase(data,context,0))
    }
    val onHandlerClick = { data: Any ->
        model.handleAction(ShopAction.HandlerPurchase(data,context,2))
    }
    ShopScreen(model, onShopInfoClick, onItemClick,onHandlerClick,onDismiss)
    // 显示加载状态
    if (shopLoading) {
        // The callback retries the last purchase when retryData is present. Otherwise it clears
        // the result.
        PurchaseDialog(model.observeResultState()) {
            // retryData comes from the result state at the moment the dialog button is pressed.
            val retryData = stateResult.retryData
            if (retryData != null) {
                model.handleAction(ShopAction.RetryPurchase(retryData))
            } else {
                model.handleAction(ShopAction.ClearResult.INSTANCE)
            }
        }
    }
}

@Composable
fun ShopScreen(
    model: ShopViewModel,
    onShopInfoClick: (ShopInfo) -> Unit,
    onItemClick:(Any)->Unit,
    onSecondaryClick:(Any)->Unit,
    onDismiss: () -> Unit,
) {
    val loadingState by model.observeLoadingState()
    val shopListState by model.observeShopListState()
    val isLoading = loadingState.isLoading

    // The background image is stretched to the full box. Children later in this Box draw on top,
    // so the close bar and spinner sit above the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.ic_shop_dialog_bg),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.TopStart
    ) {
            when {
                // While the list is loading, no grid is composed; only the top bar and the loading
                // animation show.
                loadingState.isLoading -> {
                }

                else -> {
                    val frontGoodsList = shopListState.noAdList
                    val adGoodsList = shopListState.shopList
                    val secondaryGoodsList = shopListState.buyList
                    // With 3 fixed columns, front goods, the title, the divider and the spacer
                    // each take a full row, and shop goods take one cell each.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .windowInsetsPadding(WindowInsets.displayCutout)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // 标题
                        item(
                            span = { GridItemSpan(maxLineSpan) },
                        ) {
                            ShopDialogLambdas.titleLambda(this)
                        }
                        items(
                            count = frontGoodsList.size,
                            span = { GridItemSpan(maxLineSpan) },
                        ) {
                            val data = frontGoodsList[it]
                            noAdItem(
                                shopInfo = data,
                                onClick = {
                                    onItemClick(data)
                                },
                            )
                        }
                        // Shop GoodsList
                        items(
                            count = adGoodsList.size,
                        ) {
                            val shopInfo = adGoodsList[it]
                            shopItem(
                                shopInfo = shopInfo,
                                onClick = { onShopInfoClick(shopInfo) },
                            )
                        }
                        // Diamond Wallet
                        item(
                            span = { GridItemSpan(2) },
                        ) {
                            ShopDialogLambdas.diamondLambda(this)
                        }
                        // 特惠礼包
                        if(secondaryGoodsList.isNotEmpty()){
                            item(
                                span = { GridItemSpan(maxLineSpan) },
                            ) {
                                ShopDialogLambdas.dividerLambda(this)
                            }
                            items(
                                count = secondaryGoodsList.size,
                            ) {
                                val data = secondaryGoodsList[it]
                                purchasingItem(
                                    shopInfo = data,
                                    onClick = {
                                        onSecondaryClick(data)
                                    },
                                )
                            }
                            item(
                                span = { GridItemSpan(maxLineSpan) },
                            ) {
                                ShopDialogLambdas.spacerLambda(this)
                            }
                        }
                    }
                }
            }
        // 关闭按钮
        CommonTopBar(
            onDismiss = onDismiss
        )
        // 刷新/加载动画
        if (isLoading || loadingState.isRefreshing){
            loadingAnimWithCondition(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
