/*
 * Manages one AppLovin MAX rewarded ad for a FullScreenAd. initAdLoader creates the ad for an
 * activity, registers this object as its listener and starts a load. The listener callbacks then
 * drive the cycle: a load marks the ad loaded, a display reports the shown status and clears the
 * flag, a hide passes the current status number to onClosed and loads the next ad, and a failed
 * load schedules a retry through retryLater. destroy releases the ad and clears the field, which
 * stops later reloads and shows until initAdLoader runs again.
 */
package androidx.core;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardedAdController extends FullScreenAd implements MaxRewardedAdListener {
    public MaxRewardedAd rewardedAd;

    public final void logEvent(String method) {
        // Every event is logged with the same fixed prefix followed by the method name.
        AdLog.log("RewardAds   Applovin  ---> " + method);
    }

    /**
     * ReloadTask reads the field through this accessor when it runs, so a destroy before the retry
     * leaves it null and skips the load.
     */
    public static final MaxRewardedAd getRewardedAd(RewardedAdController controller) {
        return controller.rewardedAd;
    }

    @Override
    public void destroy() {
        // Afterwards the field is null, so reloads and show do nothing until initAdLoader runs
        // again with an activity.
        super.destroy();
        if (rewardedAd != null) {
            if (rewardedAd != null) {
                rewardedAd.destroy();
            }
            rewardedAd = null;
        }
    }

    public void reloadAd(Activity context) {
        logEvent("reLoadAd");
        // ReloadTask ignores the activity passed to reloadAd, which is why onAdLoadFailed can pass
        // null.
        final class ReloadTask extends Lambda implements Function0 {
            public ReloadTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                reload();
                return Unit.INSTANCE;
            }

            public final void reload() {
                MaxRewardedAd rewardedAd = RewardedAdController.getRewardedAd(RewardedAdController.this);
                if (rewardedAd != null) {
                    rewardedAd.loadAd();
                }
            }
        }
        retryLater(new ReloadTask());
    }

    public void initAdLoader(Activity context) {
        logEvent("initAdLoader");
        // An existing ad is reused; with no ad and a null activity nothing is created and nothing
        // loads.
        if (rewardedAd == null && context != null) {
            rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", context);

        }
        MaxRewardedAd maxRewardedAd = rewardedAd;
        if (maxRewardedAd != null) {
            // The listener is set again on each call, so the ad keeps reporting to this
            // controller.
            maxRewardedAd.setListener(this);
        }
        MaxRewardedAd maxRewardedAd2 = rewardedAd;
        if (maxRewardedAd2 != null) {
            maxRewardedAd2.loadAd();
        }
    }


    @Override
    public void show(Activity context) {
        logEvent("showAd");
        MaxRewardedAd maxRewardedAd = rewardedAd;
        // The ad is shown only when it exists and reports ready; otherwise the call does nothing
        // and starts no load.
        if ((maxRewardedAd != null && maxRewardedAd.isReady()) != false) {
            MaxRewardedAd maxRewardedAd2 = rewardedAd;
            if (maxRewardedAd2 != null) {
                maxRewardedAd2.showAd();
            }
        }
    }

    //region Implementation of MaxRewardedAdListener

    @Override
    public void onAdLoaded(MaxAd ad) {
        logEvent("onAdLoaded");
        setLoaded(true);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        logEvent("onAdDisplayed");
        reportStatus(getShownStatus(), "GLADFromApplovin");
        setLoaded(false);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        logEvent("onAdHidden");
        // When getStatus returns a value, its whole-number part goes to onClosed, so 10.7 becomes
        // 10; a null status skips the callback.
        Number reward = getStatus();
        if (reward != null) {
            int intReward = reward.intValue();
            Function1 onRewardedCallBack = getOnClosed();
            if (onRewardedCallBack != null) {
                onRewardedCallBack.invoke(intReward);
            }
        }
        MaxRewardedAd maxRewardedAd = rewardedAd;
        if (maxRewardedAd != null) {
            // The next ad starts loading as soon as one is hidden, so another can be ready for the
            // next show.
            maxRewardedAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        logEvent("onAdClicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        logEvent("onAdLoadFailed");
        // A failed load schedules a retry instead of loading again at once.
        reloadAd(null);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        logEvent("onAdDisplayFailed");
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        logEvent("onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        logEvent("onRewardedVideoCompleted");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        logEvent("onUserRewarded");
        // The rewarded status is reported here, separately from onAdHidden, which then reads
        // getStatus for the close callback.
        reportStatus(getRewardedStatus(), "GLADFromApplovin");
    }


    //endregion
}
