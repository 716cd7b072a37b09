/*
 * Base for continuations of restricted suspending functions, which may not carry a coroutine
 * context. The constructor rejects a completion whose context is not EmptyCoroutineContext, and
 * getContext always reports the empty context.
 */
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    /**
     * A null completion is accepted; a non-null one must have context EmptyCoroutineContext, or
     * construction throws.
     */
    public RestrictedContinuationImpl(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
