package com.velvetix.paintingpuzzle.base.compose.navigation.animation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;

import java.util.Iterator;
import java.util.List;

/**
 * 带动画参数的navigation扩展
 */
public abstract class AnimatedNavGraph {
    /**
     * Registers a composable destination for route and stores its transitions in the shared
     * AnimatedNavTransitions maps, keyed by route. A null transition leaves any entry already
     * stored for that route in place.
     */
    public static final void animatedComposable(NavGraphBuilder builder, String route, List<NamedNavArgument> arguments, List<NavDeepLink> deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function4 content) {
        // The destination is bound to the navigator registered for AnimatedComposeNavigator, so
        // that navigator must already be in the builder's provider before this runs.
        NavDestination destNav = new AnimatedComposeNavigator.Destination(builder.getProvider().getNavigator(AnimatedComposeNavigator.NAME), content);
        destNav.setRoute(route);
        // Each argument is split into its name and its argument settings before it is added to the
        // destination.
        for (NamedNavArgument namedNavArgument : arguments) {
            NamedNavArgument argument = namedNavArgument;
            destNav.addArgument(argument.component1(), argument.component2());
        }
        Iterator<NavDeepLink> it = deepLinks.iterator();
        while (it.hasNext()) {
            destNav.addDeepLink(it.next());
        }
        // The transition maps are keyed only by route, so two destinations with the same route
        // share, and overwrite, each other's transitions.
        if (enterTransition != null) {
            AnimatedNavTransitions.getEnterTransitions().put(route, enterTransition);
        }
        if (exitTransition != null) {
            AnimatedNavTransitions.getExitTransitions().put(route, exitTransition);
        }
        if (popEnterTransition != null) {
            AnimatedNavTransitions.getPopEnterTransitions().put(route, popEnterTransition);
        }
        if (popExitTransition != null) {
            AnimatedNavTransitions.getPopExitTransitions().put(route, popExitTransition);
        }
        // The destination is added to the graph only after its route, arguments, deep links and
        // transitions are all set.
        builder.addDestination(destNav);
    }

    /**
     * Default-argument entry point: each set bit in mask replaces the matching parameter with its
     * default before delegating. Bit 2 is arguments, 4 deepLinks, 8 enter, 16 exit, 32 popEnter,
     * 64 popExit. The marker is not read.
     */
    public static void animatedComposableDefault(NavGraphBuilder builder, String route, List arguments, List deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function4 content, int mask, Object marker) {
        Function1 resolvedEnter;
        Function1 resolvedExit;
        Function1 resolvedPopEnter;
        Function1 resolvedPopExit;
        // An omitted argument or deep-link list becomes the list returned by CollectionsKt.emptyList().
        if ((mask & 2) != 0) {
            arguments = CollectionsKt.emptyList();
        }
        if ((mask & 4) != 0) {
            deepLinks = CollectionsKt.emptyList();
        }
        if ((mask & 8) != 0) {
            resolvedEnter = null;
        } else {
            resolvedEnter = enterTransition;
        }
        if ((mask & 16) != 0) {
            resolvedExit = null;
        } else {
            resolvedExit = exitTransition;
        }
        // pop transitions fall back to the regular enter/exit transitions
        if ((mask & 32) != 0) {
            // This uses the already resolved enter transition, so if both bits 8 and 32 are set,
            // the pop enter transition is null too.
            resolvedPopEnter = resolvedEnter;
        } else {
            resolvedPopEnter = popEnterTransition;
        }
        if ((mask & 64) != 0) {
            resolvedPopExit = resolvedExit;
        } else {
            resolvedPopExit = popExitTransition;
        }
        animatedComposable(builder, route, arguments, deepLinks, resolvedEnter, resolvedExit, resolvedPopEnter, resolvedPopExit, content);
    }
}
