package androidx.core;

/**
 * Receives the ad adapter's errors.
 */
public interface AdErrorHandler {
    /**
     * Called with the placement and query that the error belongs to.
     */
    void handleError(AdErrors error);
}
