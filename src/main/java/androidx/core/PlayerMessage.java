/*
 * Holds one message for a player target together with its delivery state, and links the thread
 * that sends it with the thread that processes it. Callers set type and payload, then call send
 * once, which hands the message to the sender; after that the setters refuse changes. The
 * processing side calls markProcessed, which wakes any thread blocked in waitUntilProcessed. That
 * waiter then learns whether delivery happened. Both methods share processed and delivered under
 * the object's monitor.
 */
package androidx.core;

import android.os.Looper;

import java.util.concurrent.TimeoutException;

public final class PlayerMessage {
    public final Target target;
    public final Sender sender;
    public final SourceTimeline timeline;
    public Looper looper;
    public final Clock clock;
    public int type;
    public Object payload;
    public long positionMs;
    public int windowIndex;
    public boolean sent;
    public boolean delivered;
    public boolean processed;
    public boolean canceled;
    public boolean deleteAfterDelivery = true;

    public interface Sender {
        void sendMessage(PlayerMessage playerMessage);
    }

    public interface Target {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    public PlayerMessage(Sender sender, Target target, SourceTimeline timeline, int windowIndex, Clock clock, Looper looper) {
        this.sender = sender;
        this.target = target;
        this.timeline = timeline;
        this.looper = looper;
        this.clock = clock;
        this.windowIndex = windowIndex;
        // Position is unset until one is given.
        this.positionMs = -9223372036854775807L;
    }

    /**
     * Blocks until processed or timeoutMs pass, then returns whether delivery happened. Allowed only
     * after send and never on the looper's thread.
     */
    public synchronized boolean waitUntilProcessed(long timeoutMs) throws InterruptedException, TimeoutException {
        boolean isProcessed;
        Assertions.checkState(this.sent);
        Assertions.checkState(this.looper.getThread() != Thread.currentThread());
        // The deadline is fixed once so that the remaining time can be recomputed after each
        // wake-up.
        long deadlineMs = this.clock.elapsedRealtime() + timeoutMs;
        while (true) {
            isProcessed = this.processed;
            if (isProcessed || timeoutMs <= 0) {
                break;
            }
            this.clock.onThreadBlocked();
            // wait releases the monitor, which lets markProcessed run and notify. It may also
            // return early, and the loop handles that case.
            wait(timeoutMs);
            // Recomputing from the deadline keeps the total wait bounded: with 500 ms given and a
            // wake-up 200 ms in, 300 ms remain.
            timeoutMs = deadlineMs - this.clock.elapsedRealtime();
        }
        if (!isProcessed) {
            throw new TimeoutException("Message delivery timed out.");
        }
        return this.delivered;
    }

    public synchronized boolean isCanceled() {
        return this.canceled;
    }

    public synchronized void markProcessed(boolean isDelivered) {
        // OR-ing keeps delivered true once any call has reported delivery.
        this.delivered |= isDelivered;
        this.processed = true;
        notifyAll();
    }

    public PlayerMessage send() {
        Assertions.checkState(!this.sent);
        // A message without a position has to be deleted after delivery.
        if (this.positionMs == -9223372036854775807L) {
            Assertions.checkArgument(this.deleteAfterDelivery);
        }
        // sent is set before the handoff, so the setters and a second send fail from here on.
        this.sent = true;
        this.sender.sendMessage(this);
        return this;
    }

    public PlayerMessage setPayload(Object payload) {
        Assertions.checkState(!this.sent);
        this.payload = payload;
        return this;
    }

    public PlayerMessage setType(int messageType) {
        Assertions.checkState(!this.sent);
        this.type = messageType;
        return this;
    }

    public boolean isDeleteAfterDelivery() {
        return this.deleteAfterDelivery;
    }

    public Looper getLooper() {
        return this.looper;
    }

    public int getWindowIndex() {
        return this.windowIndex;
    }

    public Object getPayload() {
        return this.payload;
    }

    public long getPositionMs() {
        return this.positionMs;
    }

    public Target getTarget() {
        return this.target;
    }

    public SourceTimeline getTimeline() {
        return this.timeline;
    }

    public int getType() {
        return this.type;
    }
}
