package androidx.core;

import java.util.ArrayDeque;
import kotlin.jvm.functions.Function1;

/**
 * Base of the lock-based channels: it keeps the waiting receivers and the closed state; a subclass
 * keeps the buffer (offerInternal offers, pollInternal polls, the isBuffer methods tell its state,
 * getBufferDebugString describes it).
 */
public abstract class AbstractChannel {
    public final Function1 onUndeliveredElement;
    /**
     * The receivers queue is only touched while holding its own lock. closed is volatile, so
     * getClosedForSend can read it without the lock.
     */
    private final ArrayDeque<Receive> receivers = new ArrayDeque<>();
    private volatile Closed closed;

    public AbstractChannel(Function1 onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }

    /** Buffer empty. */
    public abstract boolean isBufferEmpty();

    /** Buffer always empty. */
    public abstract boolean isBufferAlwaysEmpty();

    /** Buffer full. */
    public abstract boolean isBufferFull();

    /** Buffer always full. */
    public abstract boolean isBufferAlwaysFull();

    /** Offers value: AbstractChannelKt.OFFER_SUCCESS on success, else the Closed token. */
    public abstract Object offerInternal(Object value);

    /** Polls: the element, the Closed token, or AbstractChannelKt.POLL_FAILED when there is none. */
    public abstract Object pollInternal();

    public abstract String getBufferDebugString();

    /** Queues a receiver to wait for an element; false once the channel is closed. */
    public boolean enqueueReceiveInternal(Receive receive) {
        // The check and the add share one lock with close. A receiver is therefore either queued
        // before the channel closes or refused after it.
        synchronized (receivers) {
            if (closed != null) {
                return false;
            }
            return receivers.add(receive);
        }
    }

    /** The Closed token once the channel is closed, else null. */
    public final Closed getClosedForSend() {
        return closed;
    }

    /** Takes the first waiting receiver, or gives the Closed token when none waits. */
    public final ReceiveOrClosed takeFirstReceiveOrPeekClosed() {
        synchronized (receivers) {
            Receive first = receivers.poll();
            // Waiting receivers are handed out before the Closed token. Receivers queued before
            // close are still taken one by one after it.
            return first != null ? first : closed;
        }
    }

    /** Closes the channel for sending; false if it was closed already. */
    public boolean close(Throwable cause) {
        synchronized (receivers) {
            if (closed != null) {
                return false;
            }
            closed = new Closed(cause);
            return true;
        }
    }

    /** Closes the channel and lets the subclass drop what it buffers. */
    public final void cancel(Throwable cause) {
        // close returns false when the channel was already closed, so wasClosed is true on a
        // second cancel or after an earlier close.
        onCancelIdempotent(!close(cause));
    }

    /**
     * This does nothing here; a subclass overrides it to drop its buffered elements.
     */
    public void onCancelIdempotent(boolean wasClosed) {
    }
}
