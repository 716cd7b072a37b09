package androidx.core;

import kotlinx.coroutines.internal.Symbol;

/** Channel results: a the empty buffer, b a successful offer, d a failed poll. */
public final class AbstractChannelKt {
    public static final Symbol a = new Symbol("EMPTY");
    public static final Symbol b = new Symbol("OFFER_SUCCESS");
    public static final Symbol d = new Symbol("POLL_FAILED");
}
