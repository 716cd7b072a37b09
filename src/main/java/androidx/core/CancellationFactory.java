package androidx.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ExceptionsKt;

/** Builds a CancellationException with a cause. */
public final class CancellationFactory {
    public static CancellationException create(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
