/*
 * Supplies an enter transition for navigation destinations. For any AnimatedContentScope it
 * returns the same fade-in and ignores the scope.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

internal object ContentFadeInTransition : Function1<AnimatedContentScope,EnterTransition> {

    override fun invoke(scope: AnimatedContentScope): EnterTransition {
        return EnterTransition(scope)
    }

    private fun EnterTransition(
        scope: AnimatedContentScope
    ): EnterTransition {
        // Alpha rises from transparent to opaque over 500 milliseconds with tween's default
        // easing.
        return fadeIn(animationSpec = tween(durationMillis = 500))
    }
}
