/*
 * Pushes the shop screen on top of the current destination without popping anything first.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class NavigateToShopAction(val navController: NavHostController): Function0<Unit> {
    override fun invoke() {
        navController.navigate("shopScreen")
    }

}
