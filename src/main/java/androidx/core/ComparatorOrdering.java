/*
 * Adapts any Comparator to the Ordering type by delegating compare, equals, hashCode and toString
 * to it, so two instances are equal exactly when their comparators are equal.
 */
package androidx.core;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public final class ComparatorOrdering extends Ordering implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator) {
        // A null comparator fails here with NullPointerException rather than on the first compare.
        this.comparator = Objects.requireNonNull(comparator);
    }

    @Override
    public int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparatorOrdering) {
            return this.comparator.equals(((ComparatorOrdering) obj).comparator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public String toString() {
        return this.comparator.toString();
    }
}
