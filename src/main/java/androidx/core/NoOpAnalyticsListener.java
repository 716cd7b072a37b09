package androidx.core;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Empty default implementations of the w5 callbacks.
 */
public abstract class NoOpAnalyticsListener {
    /**
     * Every method here has an empty body, so an implementer overrides only the events it needs.
     */
    public static void onDrmSessionReleased(w5 listener, w5.a eventTime) {
    }

    /**
     * Frame drop counts and elapsed time are ignored.
     */
    public static void onDroppedVideoFrames(w5 listener, w5.a eventTime, int droppedFrames, long elapsedMs) {
    }

    public static void onIsLoadingChanged(w5 listener, w5.a eventTime, boolean isLoading) {
    }

    public static void onIsPlayingChanged(w5 listener, w5.a eventTime, boolean isPlaying) {
    }

    /**
     * Load cancel, completion and start events are all ignored.
     */
    public static void onLoadCanceled(w5 listener, w5.a eventTime, pz0 loadInfo, j71 loadData) {
    }

    public static void onLoadCompleted(w5 listener, w5.a eventTime, pz0 loadInfo, j71 loadData) {
    }

    public static void onLoadStarted(w5 listener, w5.a eventTime, pz0 loadInfo, j71 loadData) {
    }

    public static void onLoadingChanged(w5 listener, w5.a eventTime, boolean isLoading) {
    }

    public static void onMediaItemTransition(w5 listener, w5.a eventTime, f71 mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(w5 listener, w5.a eventTime, l71 metadata) {
    }

    public static void onMetadata(w5 listener, w5.a eventTime, Metadata metadata) {
    }

    public static void onPlayWhenReadyChanged(w5 listener, w5.a eventTime, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(w5 listener, w5.a eventTime, wr1 parameters) {
    }

    public static void onPlaybackStateChanged(w5 listener, w5.a eventTime, int state) {
    }

    public static void onPlaybackSuppressionReasonChanged(w5 listener, w5.a eventTime, int reason) {
    }

    public static void onPlayerError(w5 listener, w5.a eventTime, tr1 error) {
    }

    public static void onPlayerReleased(w5 listener, w5.a eventTime) {
    }

    public static void onPlayerStateChanged(w5 listener, w5.a eventTime, boolean playWhenReady, int state) {
    }

    public static void onPositionDiscontinuity(w5 listener, w5.a eventTime, int reason) {
    }

    /**
     * Output and render time of the first frame are ignored.
     */
    public static void onRenderedFirstFrame(w5 listener, w5.a eventTime, Object output, long renderTimeMs) {
    }

    public static void onRepeatModeChanged(w5 listener, w5.a eventTime, int repeatMode) {
    }

    public static void onSeekStarted(w5 listener, w5.a eventTime) {
    }

    public static void onShuffleModeChanged(w5 listener, w5.a eventTime, boolean enabled) {
    }

    public static void onSurfaceSizeChanged(w5 listener, w5.a eventTime, int width, int height) {
    }

    public static void onTimelineChanged(w5 listener, w5.a eventTime, int reason) {
    }

    public static void onTracksChanged(w5 listener, w5.a eventTime, fn2 tracks) {
    }

    public static void onAudioCodecError(w5 listener, w5.a eventTime, Exception error) {
    }

    public static void onVideoCodecError(w5 listener, w5.a eventTime, Exception error) {
    }

    public static void onAudioDecoderInitialized(w5 listener, w5.a eventTime, String decoderName, long initializationDurationMs) {
    }

    public static void onVideoDecoderInitialized(w5 listener, w5.a eventTime, String decoderName, long initializationDurationMs) {
    }

    /**
     * Both the initialized timestamp and the duration are ignored.
     */
    public static void onAudioDecoderInitializationCompleted(w5 listener, w5.a eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onVideoDecoderInitializationCompleted(w5 listener, w5.a eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onAudioDecoderReleased(w5 listener, w5.a eventTime, String decoderName) {
    }

    public static void onVideoDecoderReleased(w5 listener, w5.a eventTime, String decoderName) {
    }

    /**
     * Counters passed on disable and enable are not read.
     */
    public static void onAudioDisabled(w5 listener, w5.a eventTime, rw counters) {
    }

    public static void onVideoDisabled(w5 listener, w5.a eventTime, rw counters) {
    }

    public static void onAudioEnabled(w5 listener, w5.a eventTime, rw counters) {
    }

    public static void onVideoFrameProcessingOffset(w5 listener, w5.a eventTime, long totalOffsetUs, int frameCount) {
    }

    public static void onAudioInputFormatChanged(w5 listener, w5.a eventTime, Format format) {
    }

    public static void onVideoInputFormatChanged(w5 listener, w5.a eventTime, Format format) {
    }

    /**
     * The detailed format change carries an evaluation that is discarded along with the format.
     */
    public static void onAudioInputFormatChangedDetailed(w5 listener, w5.a eventTime, Format format, vw evaluation) {
    }

    public static void onVideoInputFormatChangedDetailed(w5 listener, w5.a eventTime, Format format, vw evaluation) {
    }

    public static void onAudioPositionAdvancing(w5 listener, w5.a eventTime, long playoutStartTimeMs) {
    }

    /**
     * Size, rotation and pixel ratio are ignored.
     */
    public static void onVideoSizeChanged(w5 listener, w5.a eventTime, int width, int height, int rotationDegrees, float pixelRatio) {
    }

    public static void onAudioSinkError(w5 listener, w5.a eventTime, Exception error) {
    }

    public static void onVolumeChanged(w5 listener, w5.a eventTime, float volume) {
    }

    /**
     * Underrun buffer size and timing are dropped without any logging.
     */
    public static void onAudioUnderrun(w5 listener, w5.a eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void onAvailableCommandsChanged(w5 listener, w5.a eventTime, yr1.b commands) {
    }

    public static void onCueGroupChanged(w5 listener, w5.a eventTime, CueSet cues) {
    }

    /**
     * Cues arrive as a raw list and are ignored.
     */
    public static void onCues(w5 listener, w5.a eventTime, List cues) {
    }

    /**
     * Decoder events for all track types are ignored.
     */
    public static void onDecoderDisabled(w5 listener, w5.a eventTime, int trackType, rw counters) {
    }

    public static void onDecoderEnabled(w5 listener, w5.a eventTime, int trackType, rw counters) {
    }

    public static void onDecoderInitialized(w5 listener, w5.a eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    public static void onDecoderInputFormatChanged(w5 listener, w5.a eventTime, int trackType, Format format) {
    }

    public static void onDeviceInfoChanged(w5 listener, w5.a eventTime, b30 deviceInfo) {
    }

    public static void onDeviceVolumeChanged(w5 listener, w5.a eventTime, int volume, boolean muted) {
    }

    public static void onDrmKeysLoaded(w5 listener, w5.a eventTime) {
    }

    public static void onDrmKeysRemoved(w5 listener, w5.a eventTime) {
    }

    public static void onDrmKeysRestored(w5 listener, w5.a eventTime) {
    }

    /**
     * DRM session and key events are ignored, including errors.
     */
    public static void onDrmSessionAcquired(w5 listener, w5.a eventTime) {
    }

    public static void onDrmSessionAcquiredWithState(w5 listener, w5.a eventTime, int state) {
    }

    public static void onDrmSessionManagerError(w5 listener, w5.a eventTime, Exception error) {
    }
}
