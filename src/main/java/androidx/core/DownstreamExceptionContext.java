package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context that carries the exception and forwards every operation to originalContext. plus and
 * minusKey return originalContext's results, so the exception is dropped from them.
 */
public final class DownstreamExceptionContext implements CoroutineContext {
    /**
     * Only stored; fold, get, minusKey and plus never read it, so lookups see originalContext
     * alone.
     */
    public final Throwable exception;
    public final CoroutineContext originalContext;

    @Override // kotlin.coroutines.CoroutineContext
    public Object fold(Object obj, Function2 operation) {
        // Visits only originalContext's elements; this context adds none of its own.
        return this.originalContext.fold(obj, operation);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.originalContext.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.originalContext.minusKey(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext context) {
        return this.originalContext.plus(context);
    }

    public DownstreamExceptionContext(Throwable exception, CoroutineContext originalContext) {
        this.exception = exception;
        this.originalContext = originalContext;
    }
}
