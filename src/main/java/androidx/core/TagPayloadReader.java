package androidx.core;

/**
 * Reads the payload of one FLV tag type and writes it to the track output {@link #a}.
 */
public abstract class TagPayloadReader {
    public final tm2 a;

    public TagPayloadReader(tm2 output) {
        this.a = output;
    }

    /** Reads the tag header; returns whether the payload is to be read. */
    public abstract boolean b(uo1 data) throws a;

    /** Reads the payload; returns whether a sample was written. */
    public abstract boolean c(uo1 data, long timeUs) throws ParsingException;

    /** Thrown for a tag whose format is not supported. */
    public static final class a extends ParsingException {
        public a(String message) {
            super(message, null);
        }
    }
}
