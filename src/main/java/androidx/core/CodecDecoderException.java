package androidx.core;

/**
 * Thrown when a media codec fails to decode.
 */
public class CodecDecoderException extends Exception {
    /**
     * Only cause is stored; codecInfo is not kept.
     */
    public CodecDecoderException(Throwable cause, MediaCodecInfo codecInfo) {
        super(cause);
    }
}
