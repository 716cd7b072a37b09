package androidx.core;

/**
 * Told the collected signals (a JSON object of placement to signal), or why none came.
 */
public interface InitListener {
    /**
     * Receives the collected signals as one JSON string.
     */
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
