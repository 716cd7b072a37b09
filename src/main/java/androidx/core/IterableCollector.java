package androidx.core;

import java.util.Iterator;

public abstract class IterableCollector {
    public final Object collectFrom(IteratorSource source, Continuation continuation) {
        // Passes the suspension marker through unchanged; otherwise returns Unit once collection
        // finishes.
        Object collectIterator = collectIterator(source.iterator(), continuation);
        if (collectIterator == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectIterator;
        }
        return Unit.INSTANCE;
    }

    public abstract Object collectIterator(Iterator it2, Continuation continuation);

    public abstract Object emit(Object t, Continuation continuation);
}
