// Stand-in for androidx.core.util.Predicate (androidx.core:core, not served here).
package androidx.core.util;

import androidx.core.PredicateDefaults;

public interface Predicate<T> {
    boolean test(T t);

    default Predicate<T> and(Predicate<? super T> other) {
        return PredicateDefaults.and(this, other);
    }

    default Predicate<T> negate() {
        return PredicateDefaults.negate(this);
    }

    default Predicate<T> or(Predicate<? super T> other) {
        return PredicateDefaults.or(this, other);
    }
}
