/*
 * Supplies an exit transition that is a pure fade with no movement. It returns the same animation
 * whatever AnimatedContentScope is passed.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

internal object SlideFadeOutTransition : Function1<AnimatedContentScope,ExitTransition> {

    override fun invoke(scope: AnimatedContentScope): ExitTransition {
        return ExitTransition(scope)
    }

    private fun ExitTransition(
        scope: AnimatedContentScope
    ): ExitTransition {
        // The fade runs from fully opaque to transparent over 500 milliseconds, the same timing as
        // the matching fade-in.
        return fadeOut(animationSpec = tween(durationMillis = 500))
    }
}
