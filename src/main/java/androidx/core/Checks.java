package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks under another name, for RetryData. */
public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        // True when both are null or first equals second.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws when value is null; the message names paramName.
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
