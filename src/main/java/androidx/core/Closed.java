package androidx.core;

/** The token of a closed channel, met by a send instead of a receiver. */
public final class Closed implements ReceiveOrClosed {
    public final Throwable closeCause;

    public Closed(Throwable closeCause) {
        this.closeCause = closeCause;
    }

    @Override
    public Object tryResumeReceive(Object value, Object prepareOp) {
        // Returns itself instead of taking the value.
        return this;
    }

    @Override
    public void completeResumeReceive(Object value) {
    }

    @Override
    public Object getOfferResult() {
        // The offer result is this token, carrying closeCause.
        return this;
    }
}
