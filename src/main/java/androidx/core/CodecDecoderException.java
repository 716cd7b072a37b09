package androidx.core;

/**
 * Thrown when a media codec fails to decode.
 */
public class CodecDecoderException extends Exception {
    public CodecDecoderException(Throwable cause, n61 codecInfo) {
        super(cause);
    }
}
