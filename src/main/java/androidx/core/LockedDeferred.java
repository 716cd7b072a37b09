package androidx.core;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Channel buffer that keeps only the latest value; all buffer access is guarded by a lock.
 */
public class LockedDeferred extends AbstractChannel {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Every access below happens under lock. R() and onCancelIdempotent reset it to
     * AbstractChannelKt.a, and v() stores the sent value.
     */
    public Object state;

    public LockedDeferred(Function1 handler) {
        super(handler);
        this.state = AbstractChannelKt.a;
    }

    @Override
    public boolean enqueueReceiveInternal(Receive receive) {
        lock.lock();
        try {
            return super.enqueueReceiveInternal(receive);
        } finally {
            lock.unlock();
        }
    }

    /**
     * True only when state is AbstractChannelKt.a, read under lock.
     */
    @Override
    public final boolean L() {
        lock.lock();
        try {
            return state == AbstractChannelKt.a;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean K() {
        return false;
    }

    @Override
    public final boolean s() {
        return false;
    }

    @Override
    public final boolean r() {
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
            resource = swapState(AbstractChannelKt.a);
        } finally {
            lock.unlock();
        }
        super.onCancelIdempotent(wasClosed);
        if (resource != null) {
            throw resource;
        }
    }

    /**
     * Takes the stored value and resets state. If nothing is stored, returns j()'s result, or
     * AbstractChannelKt.d when that is null.
     */
    @Override
    public Object R() {
        lock.lock();
        try {
            Object result = state;
            if (result == AbstractChannelKt.a) {
                Object state = j();
                return state == null ? AbstractChannelKt.d : state;
            }
            state = AbstractChannelKt.a;
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A replaced value other than AbstractChannelKt.a goes to onUndeliveredElement first. Handler
     * failures are returned, not thrown, so the caller decides when to throw. Every caller here
     * holds lock.
     */
    public final UndeliveredElementException swapState(Object newState) {
        Object old = state;
        Symbol symbol = AbstractChannelKt.a;
        UndeliveredElementException resource = null;
        if (old != symbol) {
            Function1 handler = onUndeliveredElement;
            if (handler != null) {
                resource = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, old, null);
            }
        }
        state = newState;
        return resource;
    }

    @Override
    public String h() {
        lock.lock();
        try {
            return "(value=" + state + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object v(Object value) {
        lock.lock();
        ReceiveOrClosed receiver = null;
        try {
            Closed deferred = j();
            if (deferred != null) {
                return deferred;
            }
            // Waiting receivers are tried only when nothing is stored. Otherwise the new value
            // overwrites the stored one.
            if (state == AbstractChannelKt.a) {
                while (true) {
                    ReceiveOrClosed oldResult = D();
                    if (oldResult == null) {
                        break;
                    }
                    // A Closed result ends the send and is returned as is.
                    if (oldResult instanceof Closed) {
                        return oldResult;
                    }
                    Intrinsics.checkNotNull(oldResult);
                    Object token = oldResult.tryResumeReceive(value, null);
                    // A null token moves on to the next D() result.
                    if (token != null) {
                        receiver = oldResult;
                        break;
                    }
                }
            }
            if (receiver == null) {
                UndeliveredElementException resource = swapState(value);
                if (resource != null) {
                    throw resource;
                }
                return AbstractChannelKt.b;
            }
        } finally {
            lock.unlock();
        }
        // A waiting receiver took the element; complete it outside the lock.
        receiver.completeResumeReceive(value);
        return receiver.getOfferResult();
    }
}
