package androidx.core;

public abstract class NoOpAction {

    /**
     * Does nothing; calling it has no effect on any state.
     */
    public static void perform() {}

}
