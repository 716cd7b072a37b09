package androidx.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.UndeliveredElementException;

/** Runs a channel's undelivered-element handler; a failure comes back instead of being thrown. */
public final class OnUndeliveredElementKt {
    /** Mask bit 2 leaves out the earlier failure that a new one would be added to. */
    public static UndeliveredElementException callUndeliveredElementCatchingException$default(Function1 handler, Object element, UndeliveredElementException undeliveredElementException, int mask, Object marker) {
        return kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, element, (mask & 2) != 0 ? null : undeliveredElementException);
    }
}
