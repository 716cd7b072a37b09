/*
 * Lists the actions of a draw screen. Four carry no data and are reached through a shared INSTANCE
 * each. SetLuckyLoadingState holds one boolean, and that flag alone decides its equality, hash and
 * printed form.
 */
package com.velvetix.paintingpuzzle.ui.lucky;

/**
 * Actions for the lucky screen. The actions without data have no equals override and
 * compare by identity, so INSTANCE must be the only object used for each.
 */
public interface LuckyAction {
    final class ResetDrawState implements LuckyAction {
        public static final ResetDrawState INSTANCE = new ResetDrawState();
    }

    final class StartDraw implements LuckyAction {
        public static final StartDraw INSTANCE = new StartDraw();
    }

    final class LoadTurntable implements LuckyAction {
        public static final LoadTurntable INSTANCE = new LoadTurntable();
    }

    final class RequestDraw implements LuckyAction {
        public static final RequestDraw INSTANCE = new RequestDraw();
    }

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
            // true gives 1 and false gives 0, the same values equal states compare on.
            return state ? 1 : 0;
        }

        @Override
        public String toString() {
            // The printed label is SetLoadingState, not the class name, and
            // ShopAction.SetShopLoadingState prints the same label, so a log line does not show
            // which of the two produced it.
            return "SetLoadingState(state=" + state + ")";
        }
    }
}
