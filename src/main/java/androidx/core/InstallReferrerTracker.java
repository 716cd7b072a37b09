/*
 * connect() builds an Install Referrer client, starts its connection and keeps the client in
 * referrerClient. When setup reports code 0, the listener calls saveReferrer(). That reads the
 * referrer URL, puts it in a one-entry map and passes the map to ol0().f. It hands the resulting
 * string to ProgressStore and then closes the client. A disconnect callback clears referrerClient,
 * and the shared tracker is reached through Companion.getInstance().
 */
package androidx.core;

import android.app.Application;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Process-wide singleton, created lazily through instance$delegate, that reads install referrer
 * data once and stores it as JSON.
 */
public final class InstallReferrerTracker {
    public static final int $stable = 8;
    /**
     * Assigned by connect() after startConnection() is called and nulled by the disconnect
     * callback; saveReferrer() reads and closes whatever client it holds at that moment.
     */
    public InstallReferrerClient referrerClient;
    public static final Companion companion = new Companion(null);
    /**
     * Kotlin lazy holder; with the default synchronized mode, Initializer runs at most once, on
     * the first getValue() call.
     */
    public static final Lazy instance$delegate = LazyKt.lazy(Initializer.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared tracker, building it on first use.
         */
        public final InstallReferrerTracker getInstance() {
            return (InstallReferrerTracker) InstallReferrerTracker.access$getInstance$delegate().getValue();
        }
    }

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
     * Saves the referrer URL as {"referrerUrl": ...} through ProgressStore.setInstallReferrerCode,
     * then always closes the client, even after a RemoteException.
     */
    public final void saveReferrer() {
        try {
            InstallReferrerClient client = this.referrerClient;
            if (client != null) {
                Map map = new HashMap();
                // getInstallReferrer() can throw RemoteException; the catch below skips the save and
                // lets the finally block close the client.
                String referrerUrl = client.getInstallReferrer().getInstallReferrer();
                // Throws if the library returns a null referrer string; that exception is not a
                // RemoteException, so it leaves the method, though the finally block still closes
                // the client.
                Intrinsics.checkNotNullExpressionValue(referrerUrl, "it.installReferrer.installReferrer");
                map.put("referrerUrl", referrerUrl);
                String json = new ol0().f(map);
                ProgressStore.INSTANCE.setInstallReferrerCode(json);
            }
        } catch (RemoteException ignored) {
            // the client is still closed below
        } finally {
            InstallReferrerClient client = this.referrerClient;
            if (client != null) {
                client.endConnection();
            }
        }
    }

    public final void connect(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        // Every call builds a new client, and referrerClient then points at the newest one.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(application).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override // com.android.installreferrer.api.InstallReferrerStateListener
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Code 0 is the library's OK response; any other setup result leaves the referrer
                // unread and the client open.
                if (responseCode == 0) {
                    InstallReferrerTracker.access$saveReferrer(InstallReferrerTracker.this);
                }
            }

            @Override // com.android.installreferrer.api.InstallReferrerStateListener
            public void onInstallReferrerServiceDisconnected() {
                // On disconnect the reference is cleared, so saveReferrer() neither reads from nor
                // closes a client that has gone away.
                InstallReferrerTracker.access$setReferrerClient(InstallReferrerTracker.this, null);
            }
        });
        this.referrerClient = client;
    }

    /**
     * Static bridges let the anonymous listener and the companion reach members of the outer
     * class.
     */
    public static final void access$saveReferrer(InstallReferrerTracker tracker) {
        tracker.saveReferrer();
    }

    public static final Lazy access$getInstance$delegate() {
        return instance$delegate;
    }

    public static final void access$setReferrerClient(InstallReferrerTracker tracker, InstallReferrerClient client) {
        tracker.referrerClient = client;
    }
}
