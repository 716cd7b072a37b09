package androidx.core;

import java.io.Reader;

/** Lottie's JsonReader under its short names. */
public class yv0 extends JsonStreamReader {
    /** The name options under their short name. */
    public static class a extends Options {
        public a(String... names) {
            super(names);
        }

        public static a a(String... names) {
            return new a(names);
        }
    }

    public yv0(Reader in) {
        super(in);
    }

    public boolean i() {
        return hasNext();
    }

    public int E(a names) {
        return selectName(names);
    }

    public String s() {
        return nextString();
    }

    public int o() {
        return nextInt();
    }

    public boolean k() {
        return nextBoolean();
    }

    public void G() {
        skipValue();
    }
}
