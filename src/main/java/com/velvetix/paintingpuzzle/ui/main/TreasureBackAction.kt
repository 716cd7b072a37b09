/*
 * Pops the back stack by one entry and serves as the treasure dialog's dismiss callback.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class TreasureBackAction(val navController: NavHostController): Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
