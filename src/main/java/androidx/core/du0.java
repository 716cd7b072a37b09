package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its obfuscated name: i is checkNotNullParameter.
 */
public final class du0 {
    public static void i(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
