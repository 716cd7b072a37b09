package androidx.core;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;

/** Main dispatcher creation: e asks a factory; b gives a dispatcher that reports the main one missing. */
public final class w41 {
    public static MainCoroutineDispatcher e(MainDispatcherFactory factory, List factories) {
        return MainDispatchersKt.tryCreateDispatcher(factory, factories);
    }

    /** Mask bit 1 drops cause, bit 2 drops errorHint. */
    public static MainCoroutineDispatcher b(Throwable cause, String errorHint, int mask, Object marker) {
        return new Missing((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : errorHint);
    }

    /** Fails every use, with the reason the main dispatcher could not be had. */
    static final class Missing extends MainCoroutineDispatcher {
        final Throwable cause;
        final String errorHint;

        Missing(Throwable cause, String errorHint) {
            this.cause = cause;
            this.errorHint = errorHint;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            return this;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            throw missing();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            throw missing();
        }

        private IllegalStateException missing() {
            String message = cause == null ? "No module provides the Main dispatcher (e.g. kotlinx-coroutines-android)"
                    : "The Main dispatcher failed to initialize";
            return new IllegalStateException(errorHint == null ? message : message + ". " + errorHint, cause);
        }
    }
}
