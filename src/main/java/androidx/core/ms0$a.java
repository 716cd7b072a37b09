package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy singleton; superclass argument 0 is the number of parameters invoke takes.
 */
public final class ms0$a extends Lambda implements Function0 {
    public static final ms0$a b = new ms0$a();

    public ms0$a() {
        super(0);
    }

    @Override
    public final ms0 invoke() {
        return new ms0(null);
    }
}
