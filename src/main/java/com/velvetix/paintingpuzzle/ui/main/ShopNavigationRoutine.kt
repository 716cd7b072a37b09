package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController
import com.velvetix.paintingpuzzle.global.GlobalState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集全域事件，每次收到時導覽至商店畫面。
 */
class ShopNavigationRoutine(
    private val globalState: GlobalState,
    private val navController: NavHostController
) {

    /**
     * Suspends for as long as openShopFlow keeps emitting, so the caller's coroutine stays busy
     * until that flow completes or the scope is cancelled.
     */
    suspend operator fun invoke() {
        globalState.openShopFlow.collect(ShopScreenCollector(navController))
    }

    private class ShopScreenCollector(private val navController: NavHostController) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            navigateToShop(value)
        }

        private fun navigateToShop(event: Unit) {
            // Every emission navigates again, with no check of the current destination, so
            // repeated events push "shopScreen" once per event.
            navController.navigate("shopScreen")
        }
    }
}
