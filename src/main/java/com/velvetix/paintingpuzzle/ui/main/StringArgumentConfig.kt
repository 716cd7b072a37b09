/*
 * Passed as a navArgument block, this marks the argument as NavType.StringType and leaves its
 * nullability and default value unchanged.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringArgumentConfig : Function1<NavArgumentBuilder, Unit> {

    override fun invoke(builder: NavArgumentBuilder) {
        return NavArgument(
            builder = builder
        )
    }

    private fun NavArgument(
        builder: NavArgumentBuilder
    ) {
        builder.type = NavType.StringType
    }
}
