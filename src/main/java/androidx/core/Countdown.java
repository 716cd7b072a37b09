/*
 * Immutable holder for one int, compared, hashed and printed by that value alone.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Countdown {
    public final int value;

    public Countdown(int i) {
        this.value = i;
    }

    /**
     * Default-argument constructor: when bit 0 of i2 is set the value becomes 0 and i is ignored,
     * so (7, 1) gives 0 and (7, 0) gives 7; the marker is unused.
     */
    public Countdown(int i, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    public final Countdown copy(int i) {
        return new Countdown(i);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Countdown)) {
            return false;
        }
        return this.value == ((Countdown) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Countdown(countdownStr=" + this.value + ')';
    }
}
