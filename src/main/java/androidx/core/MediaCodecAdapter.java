package androidx.core;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An adapter for {@link MediaCodec}.
 */
public interface MediaCodecAdapter {

    MediaFormat getOutputFormat();

    /**
     * The index comes from dequeueInputBufferIndex. The buffer is filled, then handed back through
     * queueInputBuffer.
     */
    ByteBuffer getInputBuffer(int index);

    /**
     * As with MediaCodec.setOutputSurface, this switches the output surface without configuring
     * the codec again.
     */
    void setOutputSurface(Surface surface);

    /**
     * Parameters follow MediaCodec.queueInputBuffer: buffer index, data offset and size, timestamp
     * in microseconds, then buffer flags.
     */
    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

    /**
     * True when the codec must be configured again before further use.
     */
    boolean needsReconfiguration();

    /**
     * As with MediaCodec.flush, buffer indices obtained before the flush no longer apply.
     */
    void flush();

    /**
     * The parameters apply to the running codec, as in MediaCodec.setParameters.
     */
    void setParameters(Bundle params);

    /**
     * Releases an output buffer to render at renderTimeNs, in nanoseconds; the other overload
     * takes a render flag.
     */
    void releaseOutputBuffer(int index, long renderTimeNs);

    /**
     * This returns an index for getInputBuffer and queueInputBuffer.
     */
    int dequeueInputBufferIndex();

    /**
     * bufferInfo is filled with the offset, size, presentation time and flags of the dequeued
     * output buffer.
     */
    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    /**
     * With render true the buffer goes to the output surface; with false it is dropped.
     */
    void releaseOutputBuffer(int index, boolean render);

    ByteBuffer getOutputBuffer(int index);

    /**
     * Same layout as queueInputBuffer, except that the third argument is a CryptoInfo.
     */
    void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    /**
     * The adapter must not be used after release.
     */
    void release();

    /**
     * The mode is a MediaCodec VIDEO_SCALING_MODE_ constant. It matters only when rendering to a
     * surface.
     */
    void setVideoScalingMode(int scalingMode);

    /** Listener registered through {@link #setOnFrameRenderedListener(OnFrameRenderedListener, Handler)}. */
    interface OnFrameRenderedListener {
        /**
         * presentationTimeUs is in microseconds. nanoTime is the system time, in nanoseconds, at
         * which the frame was rendered.
         */
        void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
    }

    /** Creates {@link MediaCodecAdapter} instances.  */
    interface Factory {
        /**
         * This throws IOException when the codec cannot be created.
         */
        MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
    }

    final class Configuration {

        public final MediaCodecInfo codecInfo;
        /** The {@link MediaFormat} for which the codec is being configured. */
        public final MediaFormat mediaFormat;
        public final Format format;
        /** The {@link Surface} to which the output will be rendered, or null if not set. */
        public final Surface surface;
        /**
         * crypto is null for content that is not encrypted.
         */
        public final MediaCrypto crypto;
        /**
         * Flags are passed through unchanged; both static factories set them to 0.
         */
        public final int flags;

        public Configuration(
                MediaCodecInfo codecInfo,
                MediaFormat mediaFormat,
                Format format,
                Surface surface,
                MediaCrypto crypto,
                int flags) {
            this.codecInfo = codecInfo;
            this.mediaFormat = mediaFormat;
            this.format = format;
            this.surface = surface;
            this.crypto = crypto;
            this.flags = flags;
        }

        /** Creates a configuration without a surface. */
        public static Configuration createForAudioDecoding(
                MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format format, MediaCrypto crypto) {
            // Audio has no surface, so decoded output stays in buffers read through
            // getOutputBuffer.
            return new Configuration(codecInfo, mediaFormat, format, /* surface= */ null, crypto, /* flags= */ 0);
        }

        /** Creates a configuration for the given values. */
        public static Configuration createForVideoDecoding(
                MediaCodecInfo codecInfo,
                MediaFormat mediaFormat,
                Format format,
                Surface surface,
                MediaCrypto crypto) {
            return new Configuration(codecInfo, mediaFormat, format, surface, crypto, /* flags= */ 0);
        }
    }
}
