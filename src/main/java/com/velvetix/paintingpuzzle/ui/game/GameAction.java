/*
 * Lists the actions a game screen can dispatch. Five of them carry no data and are reached through
 * a shared INSTANCE each. SetDoubleLoadingState carries one boolean and compares by that value.
 */
package com.velvetix.paintingpuzzle.ui.game;

public interface GameAction {
    /**
     * The marker classes keep Object's identity equals and have implicit public constructors, so
     * new HideDialog() would not equal INSTANCE; compare against the INSTANCE objects.
     */
    final class HideDialog implements GameAction {
        public static final HideDialog INSTANCE = new HideDialog();
    }

    final class RequestDoubleReward implements GameAction {
        public static final RequestDoubleReward INSTANCE = new RequestDoubleReward();
    }

    final class RequestReward implements GameAction {
        public static final RequestReward INSTANCE = new RequestReward();
    }

    final class ResetDrag implements GameAction {
        public static final ResetDrag INSTANCE = new ResetDrag();
    }

    final class UseHint implements GameAction {
        public static final UseHint INSTANCE = new UseHint();
    }

    final class SetDoubleLoadingState implements GameAction {
        public final boolean state;

        public SetDoubleLoadingState(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SetDoubleLoadingState)) return false;
            SetDoubleLoadingState other = (SetDoubleLoadingState)o;

            if (state != other.state) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0; this matches equals, which looks only at state.
            return state ? 1 : 0;
        }

        @Override
        public String toString() {
            return "SetDoubleLoadingState(state=" + state + ")";
        }
    }
}
