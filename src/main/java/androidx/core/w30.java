package androidx.core;

import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers under its short name. */
public final class w30 {
    public static ju b() {
        return new ju(Dispatchers.getIO());
    }

    public static ju c() {
        return new ju(Dispatchers.getMain());
    }
}
