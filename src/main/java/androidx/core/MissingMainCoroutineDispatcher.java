/*
 * A main coroutine dispatcher that can never be used: asking whether to dispatch, or dispatching,
 * throws an IllegalStateException built from the stored cause and hint.
 */
package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main dispatcher when none could be had: fails every use, with the reason. */
public final class MissingMainCoroutineDispatcher extends MainCoroutineDispatcher {
    final Throwable cause;
    final String errorHint;

    public MissingMainCoroutineDispatcher(Throwable cause, String errorHint) {
        this.cause = cause;
        this.errorHint = errorHint;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // Returns itself, so the immediate variant fails in the same way.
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
        // A null cause picks the no-provider message and a non-null cause the
        // initialization-failure message. A non-null hint is appended after a period and a space,
        // and the cause stays attached to the exception.
        String message = cause == null ? "No module provides the Main dispatcher (e.g. kotlinx-coroutines-android)"
                : "The Main dispatcher failed to initialize";
        return new IllegalStateException(errorHint == null ? message : message + ". " + errorHint, cause);
    }
}
