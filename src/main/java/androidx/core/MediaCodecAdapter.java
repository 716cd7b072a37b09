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

    MediaFormat a();

    ByteBuffer b(int index);

    void c(Surface surface);

    /**
     * Parameters follow MediaCodec.queueInputBuffer: buffer index, data offset and size, timestamp
     * in microseconds, then buffer flags.
     */
    void d(int index, int offset, int size, long presentationTimeUs, int flags);

    void e(c listener, Handler handler);

    boolean f();

    void flush();

    void g(Bundle params);

    /**
     * Releases an output buffer to render at renderTimeNs, in nanoseconds; k takes a render flag
     * instead.
     */
    void h(int index, long renderTimeNs);

    int i();

    int j(MediaCodec.BufferInfo bufferInfo);

    void k(int index, boolean render);

    ByteBuffer l(int index);

    /**
     * Same layout as d, except that the third argument is a CryptoInfo instead of a size.
     */
    void m(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    void release();

    void setVideoScalingMode(int scalingMode);

    /** Listener registered through {@link #e(c, Handler)}. */
    interface c {
        void a(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
    }

    /** Creates {@link MediaCodecAdapter} instances.  */
    interface b {
        MediaCodecAdapter a(a configuration) throws IOException;
    }

    final class a {

        public final MediaCodecInfo a;
        /** The {@link MediaFormat} for which the codec is being configured. */
        public final MediaFormat b;
        public final Format c;
        /** The {@link Surface} to which the output will be rendered, or null if not set. */
        public final Surface d;
        public final MediaCrypto e;
        /**
         * Flags are passed through unchanged; both static factories set them to 0.
         */
        public final int f;

        public a(
                MediaCodecInfo codecInfo,
                MediaFormat format,
                Format callback,
                Surface surface,
                MediaCrypto crypto,
                int flags) {
            this.a = codecInfo;
            this.b = format;
            this.c = callback;
            this.d = surface;
            this.e = crypto;
            this.f = flags;
        }

        /** Creates a configuration without a surface. */
        public static a a(
                MediaCodecInfo codecInfo, MediaFormat format, Format callback, MediaCrypto crypto) {
            return new a(codecInfo, format, callback, /* surface= */ null, crypto, /* flags= */ 0);
        }

        /** Creates a configuration for the given values. */
        public static a b(
                MediaCodecInfo codecInfo,
                MediaFormat format,
                Format callback,
                Surface surface,
                MediaCrypto crypto) {
            return new a(codecInfo, format, callback, surface, crypto, /* flags= */ 0);
        }
    }
}
