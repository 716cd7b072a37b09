package androidx.core;

/** What a BooleanCondition is asked about. */
public interface ConditionTarget {
}
