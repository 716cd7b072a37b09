package androidx.core;

import android.app.Application;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide singleton, created lazily through d, that reads install referrer data once and
 * stores it as JSON.
 */
public final class ms0 {
    public static final int c = 8;
    public InstallReferrerClient a_4;
    public static final b b = new b(null);
    public static final Lazy d = LazyKt.lazy(ms0$a.b);

    public static final class b {
        public b() {
        }

        public b(DefaultConstructorMarker marker) {
            this();
        }

        public final ms0 a() {
            return (ms0) ms0.b().getValue();
        }
    }

    public ms0() {
    }

    public ms0(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Saves the referrer URL as {"referrerUrl": ...} through ProgressStore.setInstallReferrerCode, then always closes the client,
     * even after a RemoteException.
     */
    public final void d() {
        try {
            InstallReferrerClient client = this.a_4;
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
            InstallReferrerClient client = this.a_4;
            if (client != null) {
                client.a();
            }
        }
    }

    public final void e(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        // The client is stored only after the listener is registered; the callbacks refer to the
        // tracker, not to this local.
        final InstallReferrerClient client = InstallReferrerClient.c(application).a();
        client.d(new InstallReferrerStateListener() {
            @Override // androidx.core.InstallReferrerStateListener
            public void a(int responseCode) {
                // Response code 0 is the only one that reads and saves the referrer; any other
                // code is ignored.
                if (responseCode == 0) {
                    ms0.a(ms0.this);
                }
            }

            @Override // androidx.core.InstallReferrerStateListener
            public void b() {
                // On disconnect the reference is cleared, so d() neither reads from nor closes a
                // client that has gone away.
                ms0.c(ms0.this, null);
            }
        });
        this.a_4 = client;
    }

    public static final void a(ms0 tracker) {
        tracker.d();
    }

    public static final Lazy b() {
        return d;
    }

    public static final void c(ms0 tracker, InstallReferrerClient client) {
        tracker.a_4 = client;
    }
}
