/*
 * Replaces the current destination with the shop screen by popping once and then navigating to
 * shopScreen.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class LuckyDrawShopNavAction(val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
        navController.navigate("shopScreen")
    }
}
