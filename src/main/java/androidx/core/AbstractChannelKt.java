package androidx.core;

import kotlinx.coroutines.internal.Symbol;

/** Channel results: the empty buffer, a successful offer, a failed poll. */
public final class AbstractChannelKt {
    /**
     * Each token is its own object, so a result compares unequal to any element the buffer holds.
     */
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
}
