package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyCaster extends Lambda implements Function1 {
    public static final KeyCaster instance = new KeyCaster();

    public KeyCaster() {
        super(1);
    }

    /**
     * Returns the element as an ExecutorCoroutineDispatcher. Returns null when the element is null or is
     * another element type.
     */
    public final ExecutorCoroutineDispatcher cast(CoroutineContext.Element element) {
        return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        return cast((CoroutineContext.Element) p1);
    }
}
