/*
 * Swaps the top destination for a route given at call time: it pops once and then navigates to
 * that route.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavHostController

class NavigateToRouteAction(val navController: NavHostController): Function1<String, Unit> {
    override fun invoke(route: String) {
        navController.popBackStack()
        navController.navigate(route)
    }
}
