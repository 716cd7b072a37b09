/*
 * Pops the navigation back stack by one entry and serves as the account dialog's dismiss callback.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class AccountBackAction(val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
