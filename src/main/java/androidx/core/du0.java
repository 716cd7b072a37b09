package androidx.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its short name. */
public final class du0 {
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
