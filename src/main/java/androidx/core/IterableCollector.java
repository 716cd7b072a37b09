/*
 * Collects every element of an Iterable by passing its iterator to the subclass's suspending
 * collectIterator; emit is the per-element hook that subclasses implement.
 */
package androidx.core;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class IterableCollector {
    public final Object collectFrom(Iterable source, Continuation continuation) {
        Object collectIterator = collectIterator(source.iterator(), continuation);
        // The COROUTINE_SUSPENDED marker has to be returned unchanged so the coroutine machinery
        // can resume later; any other completion result is replaced by Unit.
        if (collectIterator == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectIterator;
        }
        return Unit.INSTANCE;
    }

    public abstract Object collectIterator(Iterator it2, Continuation continuation);

    public abstract Object emit(Object t, Continuation continuation);
}
