package androidx.core;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

/** The value a state flow stores in place of null. */
public final class NullMarker {
    public static final Symbol VALUE = NullSurrogateKt.NULL;
}
