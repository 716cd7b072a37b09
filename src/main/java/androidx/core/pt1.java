package androidx.core;

import java.util.Objects;

/** Preconditions: j throws NullPointerException for null, else gives the reference back. */
public final class pt1 {
    public static <T> T j(T reference) {
        return Objects.requireNonNull(reference);
    }
}
