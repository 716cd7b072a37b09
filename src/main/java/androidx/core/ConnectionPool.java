/*
 * Wraps an OkHttp RealConnectionPool in delegate. The secondary constructors build one on
 * TaskRunner.INSTANCE from the given idle limit and keep-alive time.
 */
package androidx.core;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * Holds one RealConnectionPool delegate; the no-argument form creates it with 5 idle connections
 * kept alive for 5 minutes.
 */
public final class ConnectionPool {
    public final RealConnectionPool delegate;

    public ConnectionPool(RealConnectionPool delegate) {
        // A null delegate throws here, so delegate is never null afterwards.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final RealConnectionPool getDelegate() {
        return this.delegate;
    }

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPool() {
        // keepAliveDuration is read in timeUnit, so 5L with MINUTES means 300 seconds.
        this(5, 5L, TimeUnit.MINUTES);
    }
}
