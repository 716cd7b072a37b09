package androidx.core;

import java.util.Iterator;
import java.util.Objects;

/**
 * Iterator that maps each element of a wrapped iterator through transform(), leaving hasNext and
 * remove to the wrapped one.
 */
public abstract class TransformedIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformedIterator(Iterator iterator) {
        // Objects.requireNonNull is applied to the argument before it is stored, so the wrapped
        // iterator is set once and never replaced.
        this.backingIterator = Objects.requireNonNull(iterator);
    }

    /**
     * Maps one element from the wrapped iterator to the value that next() returns.
     */
    public abstract Object transform(Object element);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Never calls transform, so hasNext cannot fail because of the mapping.
        return this.backingIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // transform runs on each next() call, never ahead of it.
        return transform(this.backingIterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removes the last element the wrapped iterator returned, not the mapped value.
        this.backingIterator.remove();
    }
}
