/*
 * A condition with a fixed answer: isMet and isMetFor both return the constructor value and ignore
 * the target.
 */
package androidx.core;

public final class ConstantBooleanCondition implements BooleanCondition {
    public final boolean value;

    public ConstantBooleanCondition(boolean value) {
        this.value = value;
    }

    @Override
    public boolean isMet() {
        return this.value;
    }

    @Override
    public boolean isMetFor(ConditionTarget target) {
        return this.value;
    }
}
