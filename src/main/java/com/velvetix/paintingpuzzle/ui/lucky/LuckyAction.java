package com.velvetix.paintingpuzzle.ui.lucky;

/**
 * Actions for the lucky screen. Spin, reset, cancel and collect have no equals override and
 * compare by identity, so INSTANCE must be the only object used for each.
 */
public interface LuckyAction {
    final class SpinLucky implements LuckyAction {
        public static final SpinLucky INSTANCE = new SpinLucky();
    }

    final class ResetLucky implements LuckyAction {
        public static final ResetLucky INSTANCE = new ResetLucky();
    }

    final class CancelLucky implements LuckyAction {
        public static final CancelLucky INSTANCE = new CancelLucky();
    }

    final class CollectLucky implements LuckyAction {
        public static final CollectLucky INSTANCE = new CollectLucky();
    }

    /**
     * Equality and hash follow state alone: true hashes to 1 and false to 0.
     */
    final class SetLuckyLoadingState implements LuckyAction {
        public final boolean state;

        public SetLuckyLoadingState(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SetLuckyLoadingState)) return false;
            SetLuckyLoadingState other = (SetLuckyLoadingState)o;

            if (state != other.state) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = state ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "SetLoadingState(state=" + state + ")";
        }
    }
}
