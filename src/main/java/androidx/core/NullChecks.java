package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check under another name. */
public final class NullChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
