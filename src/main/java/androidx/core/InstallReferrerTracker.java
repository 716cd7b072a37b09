package androidx.core;

import android.app.Application;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Process-wide singleton, created lazily through d, that reads install referrer data once and
 * stores it as JSON.
 */
public final class InstallReferrerTracker {
    public static final int c = 8;
    public js0 a_4;
    public static final b b = new b(null);
    public static final Lazy d = LazyKt.lazy(Initializer.INSTANCE);

    public static final class b {
        public b() {
        }

        public b(DefaultConstructorMarker marker) {
            this();
        }

        public final InstallReferrerTracker a() {
            return (InstallReferrerTracker) InstallReferrerTracker.b().getValue();
        }
    }

    /**
     * Factory for the lazy singleton; superclass argument 0 is the number of parameters invoke takes.
     */
    public static final class Initializer extends Lambda implements Function0 {
        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }

        @Override
        public final InstallReferrerTracker invoke() {
            return new InstallReferrerTracker(null);
        }
    }

    public InstallReferrerTracker() {
    }

    public InstallReferrerTracker(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Saves the referrer URL as {"referrerUrl": ...} through ProgressStore.setInstallReferrerCode, then always closes the client,
     * even after a RemoteException.
     */
    public final void d() {
        try {
            js0 client = this.a_4;
            if (client != null) {
                Map map = new HashMap();
                // client.b() can throw RemoteException; the catch below skips the save and lets
                // the finally block close the client.
                String referrerUrl = client.b().a();
                Intrinsics.checkNotNullExpressionValue(referrerUrl, "it.installReferrer.installReferrer");
                map.put("referrerUrl", referrerUrl);
                String json = new ol0().f(map);
                ProgressStore.INSTANCE.setInstallReferrerCode(json);
            }
        } catch (RemoteException ignored) {
            // the client is still closed below
        } finally {
            // The field is read again here because the disconnect callback may have set it to
            // null.
            js0 client = this.a_4;
            if (client != null) {
                client.a();
            }
        }
    }

    public final void e(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        // The client is stored only after the listener is registered; the callbacks refer to the
        // tracker, not to this local.
        final js0 client = js0.c(application).a();
        client.d(new ns0() {
            @Override // androidx.core.ns0
            public void a(int responseCode) {
                // Response code 0 is the only one that reads and saves the referrer; any other
                // code is ignored.
                if (responseCode == 0) {
                    InstallReferrerTracker.a(InstallReferrerTracker.this);
                }
            }

            @Override // androidx.core.ns0
            public void b() {
                // On disconnect the reference is cleared, so d() neither reads from nor closes a
                // client that has gone away.
                InstallReferrerTracker.c(InstallReferrerTracker.this, null);
            }
        });
        this.a_4 = client;
    }

    public static final void a(InstallReferrerTracker tracker) {
        tracker.d();
    }

    public static final Lazy b() {
        return d;
    }

    public static final void c(InstallReferrerTracker tracker, js0 client) {
        tracker.a_4 = client;
    }
}
