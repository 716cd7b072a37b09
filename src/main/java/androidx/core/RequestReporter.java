package androidx.core;

/**
 * Stores the outcome of signal requests.
 */
public interface RequestReporter {
    /**
     * SdkConfig keeps one signal per placement id, so a repeated id replaces the earlier signal.
     */
    void reportSuccess(String placementId, String signal);

    void reportFailure(String error);
}
