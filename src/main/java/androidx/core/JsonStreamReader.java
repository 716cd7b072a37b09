package androidx.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

/**
 * Lottie's JsonReader: Gson's streaming reader with name selection; a read or syntax fault is
 * thrown as the unchecked JsonParseException.
 */
public class JsonStreamReader extends com.google.gson.stream.JsonReader {
    /** Names to select among; selectName answers a name's position in this list. */
    public static class Options {
        public final List<String> names;

        public Options(String... names) {
            this.names = Arrays.asList(names);
        }

        public static Options of(String... names) {
            return new Options(names);
        }
    }

    /**
     * Read and Step may throw IOException, which lets get and step wrap any reader call.
     */
    interface Read<T> {
        T run() throws IOException;
    }

    interface Step {
        void run() throws IOException;
    }

    public JsonStreamReader(Reader in) {
        super(in);
    }

    /**
     * Only IOException is converted to JsonParseException; runtime exceptions pass through
     * unchanged.
     */
    static <T> T get(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    static void step(Step step) {
        get(() -> {
            step.run();
            return null;
        });
    }

    /**
     * Reads the next name and answers its position in options, or -1. The name is consumed either
     * way, so its value comes next.
     */
    public int selectName(Options options) {
        // A name listed twice in options matches its first position, as List.indexOf does.
        return options.names.indexOf(nextName());
    }

    /** Skips a name that selectName has not already consumed. */
    public void skipName() {
        // When selectName has already consumed the name, peek shows a value and nothing is read.
        if (peek() == JsonToken.NAME) {
            nextName();
        }
    }

    /** Reads the next value whole, as a Gson tree. */
    public JsonElement nextValue() {
        // Reads one whole value, nested arrays and objects included, and leaves the reader after
        // it.
        return JsonParser.parseReader(this);
    }

    /**
     * Every override goes through step or get, so callers never handle a checked IOException.
     */
    @Override public void beginArray() { step(super::beginArray); }
    @Override public void endArray() { step(super::endArray); }
    @Override public void beginObject() { step(super::beginObject); }
    @Override public void endObject() { step(super::endObject); }
    @Override public void skipValue() { step(super::skipValue); }
    @Override public boolean hasNext() { return get(super::hasNext); }
    @Override public JsonToken peek() { return get(super::peek); }
    @Override public String nextName() { return get(super::nextName); }
    @Override public String nextString() { return get(super::nextString); }
    @Override public boolean nextBoolean() { return get(super::nextBoolean); }
    @Override public double nextDouble() { return get(super::nextDouble); }
    @Override public int nextInt() { return get(super::nextInt); }
}
