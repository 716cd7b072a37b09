package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its obfuscated name. */
public final class du0 {
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
