package androidx.core;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public abstract class CoroutineExceptionHandlerKt {
    /**
     * Returns the original when the handler rethrew the same object; otherwise wraps the handler's
     * exception and adds the original to it through addSuppressed.
     */
    public static final Throwable handlerException(Throwable originalException, Throwable thrownException) {
        // Identity check: a handler that rethrows what it was given gets no wrapper.
        if (originalException == thrownException) {
            return originalException;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        ExceptionsKt.addSuppressed(runtimeException, originalException);
        return runtimeException;
    }

    /**
     * Calls the context's handler when one exists; when there is none, or the handler throws, the
     * exception goes to handleUncaughtCoroutineException.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // The handler lookup is inside the try too, so a throw there is routed the same way.
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // The handler's own failure goes on with the original attached, so neither is lost.
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, handlerException(exception, handlerException));
            return;
        }
        // Reached only when the context holds no handler.
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
