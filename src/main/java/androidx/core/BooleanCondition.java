package androidx.core;

/** A condition that holds or not, in general or for one target. */
public interface BooleanCondition {
    /**
     * Whether the condition holds without a target.
     */
    boolean isMet();

    /**
     * Whether the condition holds for target.
     */
    boolean isMetFor(ConditionTarget target);
}
