package androidx.core;

/** A receiver waiting on a channel; a send that hands it an element has succeeded. */
public abstract class Receive implements ReceiveOrClosed {
    @Override
    public Object getOfferResult() {
        // Always OFFER_SUCCESS, because handing an element to a waiting receiver completes the
        // send.
        return AbstractChannelKt.OFFER_SUCCESS;
    }
}
