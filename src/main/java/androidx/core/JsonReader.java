package androidx.core;

import java.io.Reader;

/** Lottie's JsonReader under the name the path keyframe parser uses: A() peeks at the next token. */
public class JsonReader extends JsonStreamReader {
    /** Gson's JsonToken constants, in its order. */
    public enum Token { BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT }

    public JsonReader(Reader in) {
        super(in);
    }

    public Token A() {
        return Token.valueOf(peek().name());
    }
}
