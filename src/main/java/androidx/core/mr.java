package androidx.core;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one kx1 delegate; the no-argument form creates it with 5 idle connections kept alive for 5
 * minutes.
 */
public final class mr {
    public final kx1 a;

    public mr(kx1 delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.a = delegate;
    }

    public final kx1 a() {
        return this.a;
    }

    public mr(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new kx1(ej2.i, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public mr() {
        // The defaults are 5 idle connections, each kept alive for 5 minutes.
        this(5, 5L, TimeUnit.MINUTES);
    }
}
