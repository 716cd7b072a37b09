package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class f32 extends BaseContinuationImpl {
    /**
     * A null completion is accepted; a non-null one must have context r70.b, or construction
     * throws.
     */
    public f32(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != r70.b) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return r70.b;
    }
}
