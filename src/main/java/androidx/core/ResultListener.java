package androidx.core;

/**
 * Told each signal request's result.
 */
public interface ResultListener {
    /**
     * Takes the placement id and the request's result object, untyped.
     */
    void onResult(String placementId, Object info);
}
