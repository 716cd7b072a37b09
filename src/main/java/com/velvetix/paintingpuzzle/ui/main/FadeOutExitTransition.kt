package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Exit transition that fades out over 500 ms; the scope is accepted but unused.
 */
internal object FadeOutExitTransition : Function1<AnimatedContentScope,ExitTransition> {

    override fun invoke(scope: AnimatedContentScope): ExitTransition {
        return ExitTransition(scope)
    }

    private fun ExitTransition(
        scope: AnimatedContentScope
    ): ExitTransition {
        // Matches the 500 ms fade-in so enter and exit stay in step.
        return fadeOut(animationSpec = tween(durationMillis = 500))
    }
}
