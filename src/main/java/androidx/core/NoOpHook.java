package androidx.core;

public abstract class NoOpHook {

    /**
     * Does nothing; calling it has no effect on any state.
     */
    public static void call() {}

}
