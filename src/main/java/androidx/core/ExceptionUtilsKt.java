/*
 * Attaches one throwable to another as suppressed, after null checks, skipping the case where both
 * are the same object, since Throwable.addSuppressed rejects self-suppression with
 * IllegalArgumentException.
 */
package androidx.core;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExceptionUtilsKt {
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }
}
