/*
 * Carries one ad adapter error as three strings that cannot change once the constructor sets them;
 * create only calls the constructor.
 */
package androidx.core;

/**
 * An ad adapter error for a placement and query.
 */
public class AdErrors {
    public final String placementId;
    public final String queryId;
    public final String message;

    public AdErrors(String placementId, String queryId, String message) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.message = message;
    }

    public static AdErrors create(String placementId, String queryId, String message) {
        return new AdErrors(placementId, queryId, message);
    }
}
