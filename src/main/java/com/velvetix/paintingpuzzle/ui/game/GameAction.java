package com.velvetix.paintingpuzzle.ui.game;

/**
 * Actions from the game screen. The argument-free actions are singletons without an equals
 * override, so they compare by identity. Always pass INSTANCE, because a separately constructed
 * object never equals it.
 */
public interface GameAction {
    final class StartGame implements GameAction {
        public static final StartGame INSTANCE = new StartGame();
    }

    final class RestartGame implements GameAction {
        public static final RestartGame INSTANCE = new RestartGame();
    }

    final class ExitGame implements GameAction {
        public static final ExitGame INSTANCE = new ExitGame();
    }

    final class QuitGame implements GameAction {
        public static final QuitGame INSTANCE = new QuitGame();
    }

    final class PauseGame implements GameAction {
        public static final PauseGame INSTANCE = new PauseGame();
    }

    /**
     * Carries only a flag. Equality and hash depend on state alone: true hashes to 1 and false to
     * 0.
     */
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
            int result = state ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "SetDoubleLoadingState(state=" + state + ")";
        }
    }
}
