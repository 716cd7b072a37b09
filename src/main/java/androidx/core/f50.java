package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context that carries failure b and forwards every operation to c. plus and minusKey return c's
 * results, so b is dropped from them.
 */
public final class f50 implements CoroutineContext {
    public final Throwable b;
    public final CoroutineContext c;

    @Override // androidx.core.hu
    public Object fold(Object obj, Function2 operation) {
        return this.c.fold(obj, operation);
    }

    @Override // androidx.core.hu
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.c.get(key);
    }

    @Override // androidx.core.hu
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.c.minusKey(key);
    }

    @Override // androidx.core.hu
    public CoroutineContext plus(CoroutineContext context) {
        return this.c.plus(context);
    }

    public f50(Throwable failure, CoroutineContext context) {
        this.b = failure;
        this.c = context;
    }
}
