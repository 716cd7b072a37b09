package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics null checks under another name. */
public final class Checks {
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
