/*
 * Base for playable sources that tracks which callers have prepared it and which are enabled, and
 * calls onEnabled or onDisabled only when the enabled set turns non-empty or empty. prepare binds
 * the source to the calling thread's looper; the first caller triggers prepareSourceInternal, and
 * later callers get the last timeline at once if refreshSourceInfo has published one. Releasing
 * the last caller clears the looper, timeline and player id, then calls releaseSource. Listeners
 * register on two dispatchers, from which subclasses derive dispatchers bound to a window and
 * period.
 */
package androidx.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

abstract public class BaseMediaSource implements PlayableSource {

    /**
     * Every caller that prepared and has not released, in the order they arrived; a caller can
     * only be enabled while it is in this list.
     */
    public final ArrayList<PlayableSource.Caller> callbacks = new ArrayList<>(1);
    /**
     * A set, so enabling the same caller twice still counts it once.
     */
    public final HashSet<PlayableSource.Caller> enabledCallbacks = new HashSet<>(1);
    public final MediaEventListener.Dispatcher eventDispatcher = new MediaEventListener.Dispatcher();
    public final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher drmEventDispatcher = new com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher();

    public Looper playbackLooper;
    public PlaybackId playerId;
    public SourceTimeline timeline;


    @Override
    public final void addEventListener(Handler handler, MediaEventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        eventDispatcher.add(handler, eventListener);
    }


    @Override
    public final void removeEventListener(MediaEventListener eventListener) {
        eventDispatcher.remove(eventListener);
    }

    @Override
    public final void disable(PlayableSource.Caller caller) {
        // onDisabled fires only on the change from non-empty to empty; removing a caller from an
        // already empty set does nothing.
        boolean wasDisabled = enabledCallbacks.isEmpty();
        enabledCallbacks.remove(caller);
        if (!wasDisabled && enabledCallbacks.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void release(PlayableSource.Caller caller) {
        // While other callers remain, this caller is only disabled and the source keeps running.
        callbacks.remove(caller);
        if (callbacks.isEmpty()) {
            playbackLooper = null;
            timeline = null;
            playerId = null;
            enabledCallbacks.clear();
            releaseSource();
        } else {
            disable(caller);
        }
    }

    @Override
    public final void prepare(PlayableSource.Caller caller, DataTransferListener mediaTransferListener, PlaybackId playerId) {
        Looper looper = Looper.myLooper();
        Looper currentLooper = playbackLooper;
        // Every prepare must come from the same looper as the first one; a call from another
        // thread fails this check.
        Assertions.checkArgument(currentLooper == null || currentLooper == looper);
        this.playerId = playerId;
        SourceTimeline timeline = this.timeline;
        callbacks.add(caller);
        if (playbackLooper == null) {
            playbackLooper = looper;
            // The first caller goes into the enabled set directly, so onEnabled is not called for
            // it.
            enabledCallbacks.add(caller);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enable(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void enable(PlayableSource.Caller caller) {
        // Requires a prior prepare; enabling an unprepared or released source fails this check.
        Assertions.checkNotNull(playbackLooper);
        boolean wasDisabled = enabledCallbacks.isEmpty();
        enabledCallbacks.add(caller);
        if (wasDisabled) {
            onEnabled();
        }
    }

    @Override
    public final void addDrmEventListener(Handler handler, com.google.android.exoplayer2.drm.DrmSessionEventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeDrmEventListener(com.google.android.exoplayer2.drm.DrmSessionEventListener eventListener) {
        drmEventDispatcher.removeEventListener(eventListener);
    }

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    public final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(PlayableSource.PeriodId mediaPeriodId) {
        // Uses window index 0 for the single-window case.
        return drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    public final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(int windowIndex, PlayableSource.PeriodId mediaPeriodId) {
        return drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    public final MediaEventListener.Dispatcher createEventDispatcher(PlayableSource.PeriodId mediaPeriodId) {
        // Uses window index 0 and a media time offset of 0 ms.
        return eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    public final MediaEventListener.Dispatcher createEventDispatcher(int windowIndex, PlayableSource.PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return eventDispatcher.withParameters(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public final boolean hasEnabledCallbacks() {
        return !enabledCallbacks.isEmpty();
    }

    public final PlaybackId getPlayerId() {
        // Throws unless prepare supplied a player id that release has not cleared.
        return Assertions.checkStateNotNull(playerId);
    }

    public abstract void prepareSourceInternal(DataTransferListener mediaTransferListener);

    public abstract void releaseSource();

    /**
     * Storing the timeline first lets callers that prepare afterwards receive it straight away in
     * prepare.
     */
    public final void refreshSourceInfo(SourceTimeline timeline) {
        this.timeline = timeline;
        for (PlayableSource.Caller caller : callbacks) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public boolean isSingleWindow() {
        return PlayableSourceDefaults.isSingleWindow(this);
    }

    @Override
    public SourceTimeline getInitialTimeline() {
        return PlayableSourceDefaults.getInitialTimeline(this);
    }
}
