package androidx.core;

/**
 * Reads the payload of one FLV tag type and writes it to the track output {@link #output}.
 */
public abstract class TagPayloadReader {
    /**
     * The track format and every parsed sample go to this output.
     */
    public final SampleSink output;

    public TagPayloadReader(SampleSink output) {
        this.output = output;
    }

    /** Reads the tag header; returns whether the payload is to be read. */
    public abstract boolean parseHeader(ParsableBytes data) throws UnsupportedFormatException;

    /** Reads the payload; returns whether a sample was written. */
    public abstract boolean parsePayload(ParsableBytes data, long timeUs) throws ParsingException;

    /** Thrown for a tag whose format is not supported. */
    public static final class UnsupportedFormatException extends ParsingException {
        public UnsupportedFormatException(String message) {
            // No cause is passed; the message alone names the unsupported format.
            super(message, null);
        }
    }
}
