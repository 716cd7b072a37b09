/*
 * Returns a new, empty NetworkEvent.Builder from the platform media metrics API on each call.
 */
package androidx.core;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventBuilders {
    public static NetworkEvent.Builder create() {
        return new NetworkEvent.Builder();
    }
}
