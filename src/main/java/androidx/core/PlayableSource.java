package androidx.core;

import android.os.Handler;

/**
 * A media source that callers prepare, enable, disable and release.
 */
public interface PlayableSource {
    void addEventListener(Handler handler, MediaEventListener eventListener);

    void removeEventListener(MediaEventListener eventListener);

    void addDrmEventListener(Handler handler, com.google.android.exoplayer2.drm.DrmSessionEventListener eventListener);

    void removeDrmEventListener(com.google.android.exoplayer2.drm.DrmSessionEventListener eventListener);

    /**
     * Timeline changes after this reach the caller through Caller.onSourceInfoRefreshed.
     */
    void prepare(Caller caller, DataTransferListener mediaTransferListener, PlaybackId playerId);

    void enable(Caller caller);

    void disable(Caller caller);

    void release(Caller caller);

    /**
     * PlayableSourceDefaults holds the default answers for this and getInitialTimeline.
     */
    boolean isSingleWindow();

    SourceTimeline getInitialTimeline();

    /** Told each time the source's timeline changes. */
    interface Caller {
        void onSourceInfoRefreshed(PlayableSource source, SourceTimeline timeline);
    }

    /** Names one period of a source. */
    final class PeriodId {
    }
}
