package androidx.core;

import android.app.Activity;
import android.content.Context;

/**
 * An ad network adapter: collects the signals for placements, loads ads into slots and shows them.
 */
public interface AdNetwork {
    void init(Context context, InitListener listener);

    /**
     * Loads and shows need an adapter that has completed init or initWithKeys.
     */
    void initWithKeys(Context context, String[] essentialKeys, String[] otherKeys, InitListener listener);

    void loadInterstitialAd(Context context, AdSlot adKey, InterstitialAdListener loadCallback);

    void loadRewardedAd(Context context, AdSlot adKey, RewardedAdListener loadCallback);

    /**
     * queryId and placementId are the same pair that AdErrors carries.
     */
    void showAd(Activity activity, String queryId, String placementId);
}
