package androidx.core;

public abstract class ErrorRethrower {
    public static final void rethrow(AbortSignal camera2Error, ValueCollector errorCode) {
        // Returns quietly only when the signal belongs to this collector; a signal from any other
        // owner is rethrown.
        if (camera2Error.owner != errorCode) {
            throw camera2Error;
        }
    }
}
