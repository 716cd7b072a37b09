/*
 * Combines raw Predicate instances into new lambdas that evaluate their operands only when tested.
 */
package androidx.core;

import androidx.core.util.Predicate;

/** The default methods of Predicate, for implementations that keep them. */
public final class PredicateDefaults {
    public static Predicate and(Predicate first, Predicate other) {
        // Short-circuits, so other is not tested when first rejects.
        return t -> first.test(t) && other.test(t);
    }

    public static Predicate or(Predicate first, Predicate other) {
        // other is tested only when first rejects.
        return t -> first.test(t) || other.test(t);
    }

    public static Predicate negate(Predicate predicate) {
        return t -> negatedTest(predicate, t);
    }

    public static boolean negatedTest(Predicate predicate, Object t) {
        return !predicate.test(t);
    }
}
