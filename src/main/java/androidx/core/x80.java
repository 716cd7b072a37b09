package androidx.core;

import kotlin.ExceptionsKt;

/** Kotlin's Throwable.addSuppressed under its short name. */
public final class x80 {
    public static void a(Throwable throwable, Throwable exception) {
        ExceptionsKt.addSuppressed(throwable, exception);
    }
}
