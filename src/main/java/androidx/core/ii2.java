package androidx.core;

import kotlinx.coroutines.internal.SystemPropsKt;

/** Reads a boolean system property of the coroutines library, with a default. */
public final class ii2 {
    public static boolean e(String name, boolean defaultValue) {
        return SystemPropsKt.systemProp(name, defaultValue);
    }
}
