/*
 * Predicate whose test casts its argument to ComponentName and returns
 * IntentSanitizer.Builder.testComponent's answer; and, or and negate build combined predicates
 * through PredicateDefaults.
 */
package androidx.core;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNameFilter implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Any argument that is not a ComponentName throws ClassCastException here.
        return IntentSanitizer.Builder.testComponent((ComponentName) obj);
    }
}
