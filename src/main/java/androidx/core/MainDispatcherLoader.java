/*
 * Chooses the coroutine Main dispatcher once, when the class initializes, and keeps it in a static
 * field. It collects MainDispatcherFactory implementations with either the fast loader or
 * java.util.ServiceLoader, and picks the one with the highest priority. It builds the dispatcher
 * through tryCreateDispatcher. If there is no factory, creation yields null, or anything throws,
 * it falls back to MissingMainCoroutineDispatcher.
 */
package androidx.core;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherLoader {
    /**
     * INSTANCE and the flag must be declared above dispatcher, because static fields initialize in
     * textual order and loadMainDispatcher reads both.
     */
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    /**
     * The system property defaults to true, so the fast loader is used unless the property turns
     * it off.
     */
    public static final boolean FAST_SERVICE_LOADER_ENABLED = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
    /**
     * This is computed once during class initialization, and later reads return the same object.
     */
    public static final MainCoroutineDispatcher dispatcher = INSTANCE.loadMainDispatcher();

    /**
     * Returns the dispatcher from the factory with the highest getLoadPriority(); on a tie the first one
     * seen wins.
     */
    public final MainCoroutineDispatcher loadMainDispatcher() {
        MainCoroutineDispatcher dispatcher;
        try {
            List factories;
            if (FAST_SERVICE_LOADER_ENABLED) {
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
            } else {
                // Service lookup uses the class loader of MainDispatcherFactory, not the thread's
                // context loader.
                ServiceLoader<MainDispatcherFactory> load = ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader());
                factories = SequencesKt.toList(SequencesKt.asSequence(load.iterator()));
            }
            // Pick the factory reporting the highest getLoadPriority()
            Iterator it = factories.iterator();
            Object best = null;
            // An empty list leaves best null; a single entry is taken without calling getLoadPriority().
            if (it.hasNext()) {
                best = it.next();
                if (it.hasNext()) {
                    // The first factory's priority is read only once a second factory exists to
                    // compare against.
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        Object candidate = it.next();
                        int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The strict less-than keeps the earlier factory when priorities are
                        // equal. For example, with priorities 2, 5, 5 the second factory wins.
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            // The full factory list is passed along with the chosen factory.
            dispatcher = factory != null ? MainDispatchersKt.tryCreateDispatcher(factory, factories) : null;
            if (dispatcher == null) {
                // When no dispatcher could be made and nothing was thrown, the fallback has no
                // cause.
                dispatcher = new MissingMainCoroutineDispatcher(null, null);
            }
        } catch (Throwable th) {
            // Any Throwable, including errors, is kept as the fallback's cause, so class
            // initialization itself does not fail here.
            dispatcher = new MissingMainCoroutineDispatcher(th, null);
        }
        return dispatcher;
    }
}
