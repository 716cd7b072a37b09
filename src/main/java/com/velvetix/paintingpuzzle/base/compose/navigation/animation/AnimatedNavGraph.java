/*
 * Registers a route as a destination of the animated compose navigator and stores its transition
 * callbacks in the static maps of AnimatedNavTransitions, keyed by the route string. The
 * destination is built from the navigator that the builder's provider returns under
 * AnimatedComposeNavigator.NAME, so that navigator must already be added to the provider.
 */
package com.velvetix.paintingpuzzle.base.compose.navigation.animation;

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
     * Arguments and deep links are copied onto the destination before it is added, and an empty
     * list adds nothing. A transition is stored only when it is non-null, so a null leaves any
     * callback already stored for the same route in place.
     */
    public static final void animatedComposable(NavGraphBuilder builder, String route, List<NamedNavArgument> arguments, List<NavDeepLink> deepLinks, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function4 content) {
        NavDestination destNav = new AnimatedComposeNavigator.Destination(builder.getProvider().getNavigator(AnimatedComposeNavigator.NAME), content);
        destNav.setRoute(route);
        for (NamedNavArgument argument : arguments) {
            // component1 and component2 are the argument's name and its NavArgument.
            destNav.addArgument(argument.component1(), argument.component2());
        }
        Iterator<NavDeepLink> it = deepLinks.iterator();
        while (it.hasNext()) {
            destNav.addDeepLink(it.next());
        }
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
        builder.addDestination(destNav);
    }
}
