/*
 * Records okhttp routes that have failed so that callers can later check or clear them. Every
 * method is synchronized on the instance, so a check and an update never interleave when called
 * from different threads.
 */
package androidx.core;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Route;

public final class FailedRouteSet {
    /**
     * Keeps insertion order; adding a route already present leaves the set unchanged, and removing
     * an absent route does nothing.
     */
    public final Set<Route> failedRoutes = new LinkedHashSet<>();

    public final synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.failedRoutes.remove(route);
    }

    public final synchronized void addFailedRoute(Route failedRoute) {
        Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean containsRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return this.failedRoutes.contains(route);
    }
}
