/*
 * Pops the back stack by one entry and serves as the lucky draw dialog's dismiss callback.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class LuckyDrawBackAction(val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
