package androidx.core;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Channel buffer that keeps only the latest value; all buffer access is guarded by a lock.
 */
public class ConflatedChannel extends AbstractChannel {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Every access below happens under lock. pollInternal() and onCancelIdempotent reset it to
     * AbstractChannelKt.EMPTY, and offerInternal() stores the sent value.
     */
    public Object state;

    public ConflatedChannel(Function1 handler) {
        // EMPTY marks no stored value, so a stored null still counts as a value.
        super(handler);
        this.state = AbstractChannelKt.EMPTY;
    }

    @Override
    public boolean enqueueReceiveInternal(Receive receive) {
        lock.lock();
        try {
            // Queueing a receiver under lock keeps it from racing offerInternal's check of state
            // and the waiting receivers.
            return super.enqueueReceiveInternal(receive);
        } finally {
            lock.unlock();
        }
    }

    /**
     * True only when state is AbstractChannelKt.EMPTY, read under lock.
     */
    @Override
    public final boolean isBufferEmpty() {
        lock.lock();
        try {
            return state == AbstractChannelKt.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        // A value may be stored, so the buffer is not always empty.
        return false;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        // A new value overwrites the stored one, so the buffer never counts as full.
        return false;
    }

    /**
     * The old value is swapped out under lock. The super call and the undelivered-element
     * exception both come only after unlock.
     */
    @Override
    public void onCancelIdempotent(boolean wasClosed) {
        lock.lock();
        UndeliveredElementException resource;
        try {
            // The stored value is dropped here; a handler failure is thrown only after the lock is
            // released and super has run.
            resource = swapState(AbstractChannelKt.EMPTY);
        } finally {
            lock.unlock();
        }
        super.onCancelIdempotent(wasClosed);
        if (resource != null) {
            throw resource;
        }
    }

    /**
     * Takes the stored value and resets state. If nothing is stored, returns getClosedForSend()'s
     * result, or AbstractChannelKt.POLL_FAILED when that is null.
     */
    @Override
    public Object pollInternal() {
        lock.lock();
        try {
            Object result = state;
            if (result == AbstractChannelKt.EMPTY) {
                // A closed channel with nothing stored gives its Closed token; an open one gives
                // POLL_FAILED.
                Object closed = getClosedForSend();
                return closed == null ? AbstractChannelKt.POLL_FAILED : closed;
            }
            state = AbstractChannelKt.EMPTY;
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A replaced value other than AbstractChannelKt.EMPTY goes to onUndeliveredElement first.
     * Handler failures are returned, not thrown, so the caller decides when to throw. Every caller
     * here holds lock.
     */
    public final UndeliveredElementException swapState(Object newState) {
        Object old = state;
        UndeliveredElementException resource = null;
        if (old != AbstractChannelKt.EMPTY) {
            Function1 handler = onUndeliveredElement;
            if (handler != null) {
                // Gives the handler's failure wrapped in an UndeliveredElementException, or null
                // when the handler does not throw.
                resource = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, old, null);
            }
        }
        state = newState;
        return resource;
    }

    @Override
    public String getBufferDebugString() {
        lock.lock();
        try {
            return "(value=" + state + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object offerInternal(Object value) {
        lock.lock();
        ReceiveOrClosed receiver = null;
        try {
            Closed closed = getClosedForSend();
            if (closed != null) {
                // A closed channel refuses the value; it is neither stored nor passed to the
                // handler.
                return closed;
            }
            // Waiting receivers are tried only when nothing is stored. Otherwise the new value
            // overwrites the stored one.
            if (state == AbstractChannelKt.EMPTY) {
                while (true) {
                    ReceiveOrClosed receive = takeFirstReceiveOrPeekClosed();
                    if (receive == null) {
                        break;
                    }
                    // A Closed result ends the send and is returned as is.
                    if (receive instanceof Closed) {
                        return receive;
                    }
                    Intrinsics.checkNotNull(receive);
                    Object token = receive.tryResumeReceive(value, null);
                    // A null token moves on to the next takeFirstReceiveOrPeekClosed() result.
                    if (token != null) {
                        receiver = receive;
                        break;
                    }
                }
            }
            if (receiver == null) {
                // The new value is stored even when the handler fails on the old one; finally
                // releases the lock before the throw leaves.
                UndeliveredElementException resource = swapState(value);
                if (resource != null) {
                    throw resource;
                }
                return AbstractChannelKt.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // A waiting receiver took the element; complete it outside the lock.
        receiver.completeResumeReceive(value);
        return receiver.getOfferResult();
    }
}
