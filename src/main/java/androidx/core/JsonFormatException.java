package androidx.core;

/** Lottie's JSON parse fault under the name its parsers declare. */
public class JsonFormatException extends JsonParseException {
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
