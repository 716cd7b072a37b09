package androidx.core;

import java.io.IOException;

/**
 * Okio's Timeout, with f() as the fragments name throwIfReached.
 */
public class Timeout extends okio.Timeout {
    public static final Timeout NONE = new Timeout();

    public final void f() throws IOException {
        throwIfReached();
    }
}
