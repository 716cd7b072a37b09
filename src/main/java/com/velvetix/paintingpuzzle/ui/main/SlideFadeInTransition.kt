/*
 * Supplies an enter transition that is a pure fade with no positional offset. It returns the same
 * animation for every AnimatedContentScope.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

internal object SlideFadeInTransition : Function1<AnimatedContentScope,EnterTransition> {

    override fun invoke(scope: AnimatedContentScope): EnterTransition {
        return EnterTransition(scope)
    }

    private fun EnterTransition(
        scope: AnimatedContentScope
    ): EnterTransition {
        // The fade runs from fully transparent to fully opaque over 500 milliseconds, the same
        // timing as the other fades here.
        return fadeIn(animationSpec = tween(durationMillis = 500))
    }
}
