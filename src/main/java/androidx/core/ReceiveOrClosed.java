package androidx.core;

/** Where a sent element can go: a waiting receiver, or the closed token. */
public interface ReceiveOrClosed {
    /** A non-null token when it takes value; completeResumeReceive then hands it over. */
    Object tryResumeReceive(Object value, Object prepareOp);

    /**
     * Follows a non-null tryResumeReceive and hands value to the receiver.
     */
    void completeResumeReceive(Object value);

    /** What the send that met it returns. */
    Object getOfferResult();
}
