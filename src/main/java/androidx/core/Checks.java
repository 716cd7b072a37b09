package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the name some fragments use.
 */
public final class Checks {
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
