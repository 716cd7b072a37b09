package androidx.core;

/** Kotlin's Result under its short name: c is the companion, b(value) a success. */
public final class h32 {
    public static final a c = new a();

    /** A success Result is passed around as its value itself. */
    public static Object b(Object value) {
        return value;
    }

    public static final class a {
    }
}
