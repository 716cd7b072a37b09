package androidx.core;

/**
 * The outcome of one signal request.
 */
public interface RequestListener {
    /**
     * Info carries the request's own result object alongside the signal text.
     */
    void onSuccess(String placementId, String signal, Object info);

    void onFailure(String error);
}
