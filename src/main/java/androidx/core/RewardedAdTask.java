/*
 * Loads an AdMob rewarded ad for one slot and shows it at most once per load. load stores the ad
 * it gets on success, and display takes the ad and clears it. When no ad is stored, display
 * reports an error through the error handler; otherwise it routes the ad's events to the listener
 * and shows it.
 */
package androidx.core;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * An AdMob rewarded ad for one slot: loads it, and shows it once, telling the listener its events
 * and the reward.
 */
public class RewardedAdTask implements LoadedAd {
    public final Context context;
    public final AdSlot slot;
    public final AdErrorHandler errorHandler;
    public final RewardedAdListener listener;
    public RewardedAd ad;

    public RewardedAdTask(Context context, SdkConfig config, AdSlot slot, AdErrorHandler errorHandler, RewardedAdListener listener) {
        this.context = context;
        this.slot = slot;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final OnAdLoadedListener onLoaded) {
        RewardedAd.load(context, slot.getId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The ad is stored before either listener is told, so a display call made from
                // onLoaded finds it.
                ad = rewardedAd;
                listener.onAdLoaded();
                onLoaded.onAdLoaded();
            }
        });
    }

    @Override
    public void display(Activity activity) {
        // The field is read once into a local, so the null check and the show use the same ad.
        RewardedAd shown = ad;
        if (shown == null) {
            errorHandler.handleError(AdErrors.create(slot.getId(), null, "Rewarded ad for '" + slot.getId() + "' is not loaded."));
            return;
        }
        // Clearing the field before showing lets each loaded ad be shown once; a second display
        // reports not loaded until load succeeds again.
        ad = null;
        // The callback is registered before show, so the opened and impression events reach the
        // listener.
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }
        });
        shown.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Signals only that a reward was earned; the RewardItem's type and amount are not
                // passed on.
                listener.onUserEarnedReward();
            }
        });
    }
}
