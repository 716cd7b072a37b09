package androidx.core;

/** Lottie's JSON parse fault under the name its parsers declare. */
public class sv0 extends JsonParseException {
    public sv0(Throwable cause) {
        super(cause);
    }
}
