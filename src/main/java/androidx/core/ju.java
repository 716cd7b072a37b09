package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's CoroutineDispatcher under its short name: hands each block on to the one it wraps. */
public class ju extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    public ju(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    /** The immediate form of the main dispatcher. */
    public ju D() {
        return new ju(((MainCoroutineDispatcher) dispatcher).getImmediate());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ju && ((ju) other).dispatcher.equals(dispatcher);
    }

    @Override
    public int hashCode() {
        return dispatcher.hashCode();
    }
}
