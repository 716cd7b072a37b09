package androidx.core;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader a = new MainDispatcherLoader();

    /**
     * The system property chooses the fast loader path; it defaults to true when unset.
     */
    public static final boolean b = ii2.e("kotlinx.coroutines.fast.service.loader", true);
    public static final MainCoroutineDispatcher c = a.loadMainDispatcher();

    /**
     * Returns the dispatcher from the factory with the highest getLoadPriority(); on a tie the first one
     * seen wins.
     */
    public final MainCoroutineDispatcher loadMainDispatcher() {
        MainCoroutineDispatcher dispatcher;
        try {
            List factories;
            if (b) {
                factories = yb0.a.c();
            } else {
                ServiceLoader<MainDispatcherFactory> load = ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader());
                factories = d82.y(b82.c(load.iterator()));
            }
            // Pick the factory reporting the highest getLoadPriority()
            Iterator it = factories.iterator();
            Object best = null;
            // An empty list leaves best null; a single entry is taken without calling getLoadPriority().
            if (it.hasNext()) {
                best = it.next();
                if (it.hasNext()) {
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object candidate = it.next();
                        int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            dispatcher = factory != null ? w41.e(factory, factories) : null;
            // With no factory, a fallback dispatcher is built with no error cause.
            if (dispatcher == null) {
                dispatcher = w41.b(null, null, 3, null);
            }
        } catch (Throwable th) {
            dispatcher = w41.b(th, null, 2, null);
        }
        return dispatcher;
    }
}
