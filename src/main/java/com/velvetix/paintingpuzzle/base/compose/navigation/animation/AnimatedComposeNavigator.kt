/*
 * Keeps the animated destinations' back stack in the navigator state and marks every push and pop
 * as a transition in progress. AnimatedNavHost reads backStack to choose the entry it shows. Once
 * the animation settles, the host calls onTransitionComplete for each entry in
 * transitionsInProgress. AnimatedNavTransitions holds four maps keyed by route, shared across the
 * process. A route that is missing from a map gives null, and the host then uses its own defaults.
 */
package com.velvetix.paintingpuzzle.base.compose.navigation.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigator of the animated destinations: its back stack is what [AnimatedNavHost] shows, one entry
 * at a time, with the transitions registered for each route.
 */
class AnimatedComposeNavigator : Navigator<AnimatedComposeNavigator.Destination>(NAME) {

    internal val backStack get() = state.backStack

    internal val transitionsInProgress get() = state.transitionsInProgress

    /**
     * Each entry is pushed as a transition, so it stays pending until the host reports the
     * animation done.
     */
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.pushWithTransition(it) }
    }

    override fun createDestination() = Destination(this) {}

    /**
     * Pops popUpTo and every entry above it; they stay in transition until completion is reported.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    internal fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)

    class Destination(
        navigator: AnimatedComposeNavigator,
        internal val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)

    companion object {
        const val NAME = "animatedComposable"
    }
}

/**
 * A lambda may return null, and the host turns a null result into None.
 */
private typealias Enter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias Exit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

/** The transitions of each animated route, as [AnimatedNavGraph.animatedComposable] registers them. */
object AnimatedNavTransitions {
    // The key is a nullable route; entries are never removed here, so a route registered again
    // replaces its earlier lambda.
    @JvmStatic val enterTransitions = HashMap<String?, Enter>()
    @JvmStatic val exitTransitions = HashMap<String?, Exit>()
    @JvmStatic val popEnterTransitions = HashMap<String?, Enter>()
    @JvmStatic val popExitTransitions = HashMap<String?, Exit>()
}
