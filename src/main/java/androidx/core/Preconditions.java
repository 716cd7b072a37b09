package androidx.core;

import java.util.Objects;

/** Argument preconditions. */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
