/*
 * Lays out an animated navigation host. It binds the controller to the current lifecycle and
 * view-model store, adds an AnimatedComposeNavigator and builds the graph from builder, then shows
 * the top back-stack entry through AnimatedContent. Each route looks up its transitions in
 * AnimatedNavTransitions: the pop maps apply when the previous entry has left the stack, and the
 * host's 700 ms fades apply when a route has none. When the animation settles, every pending entry
 * is marked complete. Dialog destinations draw above through DialogHost.
 */
package com.velvetix.paintingpuzzle.base.compose.navigation.animation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.createGraph
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/**
 * A nav host whose destinations animate in and out with the transitions their routes register;
 * back pops the stack while there is somewhere to go back to, and dialog destinations show above.
 */
@Composable
fun AnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn(tween(700)) },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut(tween(700)) },
    builder: NavGraphBuilder.() -> Unit
) {
    // The back-stack entries' lifecycles are capped by this owner's state.
    navController.setLifecycleOwner(LocalLifecycleOwner.current)
    // Gives the controller a store for each entry's view models; routeModel in the tests reads
    // them from there.
    LocalViewModelStoreOwner.current?.let { navController.setViewModelStore(it.viewModelStore) }
    // Remembered per controller, so the navigator is added once and is in the provider before the
    // graph below is built from builder.
    val navigator = remember(navController) {
        AnimatedComposeNavigator().also { navController.navigatorProvider.addNavigator(it) }
    }
    // The graph is rebuilt only when the controller, the start destination or the route changes; a
    // new builder lambda on its own rebuilds nothing.
    remember(navController, startDestination, route) {
        navController.graph = navController.createGraph(startDestination, route, builder)
    }
    // One holder keeps saveable state per entry id, so an entry that is shown again gets its state
    // back.
    val saveableStateHolder = rememberSaveableStateHolder()
    // Reading the navigator's stack as state recomposes the host on every push and pop.
    val backStack by navigator.backStack.collectAsState()
    // Back is handled only while an entry lies below the top; on the start entry it falls through
    // to the activity.
    BackHandler(navController.previousBackStackEntry != null) { navController.popBackStack() }

    // An empty stack draws nothing but the dialog host.
    backStack.lastOrNull()?.let { current ->
        val transition = updateTransition(current, label = "entry")
        // Keying the content by entry id makes every new entry animate in, even one of the same
        // route. For example, going back from B to A removes B from backStack, so popping is true:
        // A's route is looked up in popEnterTransitions and B's route in popExitTransitions.
        transition.AnimatedContent(
            modifier,
            transitionSpec = {
                // A popped entry has already left the back stack.
                val popping = initialState !in backStack
                val enter = (if (popping) AnimatedNavTransitions.popEnterTransitions else AnimatedNavTransitions.enterTransitions)[targetState.destination.route]
                val exit = (if (popping) AnimatedNavTransitions.popExitTransitions else AnimatedNavTransitions.exitTransitions)[initialState.destination.route]
                ((enter ?: enterTransition)(this) ?: EnterTransition.None) togetherWith ((exit ?: exitTransition)(this) ?: ExitTransition.None)
            },
            contentKey = { it.id }
        ) { entry ->
            entry.LocalOwnersProvider(saveableStateHolder) {
                (entry.destination as AnimatedComposeNavigator.Destination).content(this, entry)
            }
        }
        // Keyed on both states, the effect runs again when a transition starts and when it ends.
        // Pending entries are completed only once the two states match, so a popped entry is not
        // finished while it is still animating out.
        LaunchedEffect(transition.currentState, transition.targetState) {
            if (transition.currentState == transition.targetState) {
                navigator.transitionsInProgress.value.forEach { navigator.onTransitionComplete(it) }
            }
        }
    }

    // Dialog destinations, such as those added by composableScreen, draw above the animated
    // content.
    DialogHost(navController.navigatorProvider.getNavigator(DialogNavigator::class))
}

/** Kotlin's form of [AnimatedNavGraph.animatedComposable]: pop transitions default to the others. */
fun NavGraphBuilder.animatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) = AnimatedNavGraph.animatedComposable(
    this, route, arguments, deepLinks, enterTransition, exitTransition,
    popEnterTransition, popExitTransition,
    // a composable lambda is a Function4 (with its Composer and change flags) once compiled; a Kotlin
    // cast to a function type would ask for arity 4, which a composable lambda object does not report
    compiled(content)
)

/**
 * The cast to T is erased, so it checks nothing here and the lambda object passes through
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> compiled(lambda: Any): T = lambda as T
