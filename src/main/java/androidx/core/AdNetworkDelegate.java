package androidx.core;

import android.content.Context;

/**
 * Collects the ad network's signals for an adapter.
 */
public interface AdNetworkDelegate {
    void init(Context context, InitListener listener);

    /**
     * This is the same init pair as AdNetwork's, without any loading or showing.
     */
    void initWithKeys(Context context, String[] essentialKeys, String[] otherKeys, InitListener listener);
}
