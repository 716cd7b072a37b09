/*
 * Lazy Kotlin sequence that yields the source items whose predicate result equals sendWhen, so
 * true keeps the matches and false keeps the rest. Each call to iterator starts a fresh pass over
 * the source. The iterator looks ahead by at most one item, holding it in nextItem, and its state
 * field records whether that look-ahead is pending, ready or exhausted. hasNext and next both fill
 * the look-ahead on demand, so they work in any call order. The static accessors let the inner
 * iterator read the outer fields.
 */
package androidx.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilteringSequence implements Sequence {
    public final Sequence sequence;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteringSequence(Sequence sequence, boolean sendWhen, Function1 predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    public static final Function1 predicateOf(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean sendWhenOf(FilteringSequence filteringSequence) {
        return filteringSequence.sendWhen;
    }

    public static final Sequence sequenceOf(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator iterator() {
        return new FilterIterator();
    }

    private final class FilterIterator implements Iterator, KMappedMarker {
        private Object nextItem;
        private final Iterator sourceIterator = FilteringSequence.sequenceOf(FilteringSequence.this).iterator();
        // -1: next item not computed yet, 0: no more items, 1: next item ready
        private int state = -1;

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        private final void computeNext() {
            while (this.sourceIterator.hasNext()) {
                Object next = this.sourceIterator.next();
                // The predicate must return a Boolean or this cast fails; with sendWhen false and
                // an is-even predicate over 1, 2, 3, the items yielded are 1 and 3.
                if (((Boolean) FilteringSequence.predicateOf(FilteringSequence.this).invoke(next)).booleanValue() == FilteringSequence.sendWhenOf(FilteringSequence.this)) {
                    this.nextItem = next;
                    this.state = 1;
                    return;
                }
            }
            // State 0 is final: neither hasNext nor next calls computeNext again, so later items
            // in the source are never read.
            this.state = 0;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.state == -1) {
                computeNext();
            }
            // Repeated hasNext calls do not consume items, because the source is read again only
            // once state is back to -1.
            return this.state == 1;
        }

        @Override // java.util.Iterator
        public Object next() {
            if (this.state == -1) {
                computeNext();
            }
            if (this.state != 0) {
                Object nextT = this.nextItem;
                // Clearing the held item and resetting to -1 makes the following call fetch a new
                // item, so next works without hasNext in between.
                this.nextItem = null;
                this.state = -1;
                return nextT;
            }
            throw new NoSuchElementException();
        }
    }
}
