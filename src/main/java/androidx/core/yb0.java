package androidx.core;

import java.util.List;
import kotlinx.coroutines.internal.FastServiceLoader;

/** The coroutines library's fast service loader: c() lists the main dispatcher factories. */
public final class yb0 {
    public static final yb0 a = new yb0();

    public List c() {
        return FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
    }
}
