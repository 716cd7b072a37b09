/*
 * Sets a navigation argument's type to boolean, as a singleton that can stand in for an
 * argument-builder lambda.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolArgumentBuilder: Function1<NavArgumentBuilder, Unit> {
    fun configureBoolArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }

    /**
     * This delegates so the same setup is reachable both as a named method and as a function
     * value.
     */
    override fun invoke(builder: NavArgumentBuilder) {
            configureBoolArgument(builder)
    }
}
