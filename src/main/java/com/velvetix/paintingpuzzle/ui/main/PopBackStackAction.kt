/*
 * Generic dismiss callback that pops the navigation back stack by one entry.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class PopBackStackAction(val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
    }
}
