/*
 * Loads and shows a rewarded ad through the Google Mobile Ads SDK and reports each stage to the
 * FullScreenAd base class. Two lazily built callbacks drive the flow: LoadCallback stores a loaded
 * ad and marks the base loaded, while ShowCallback clears the loaded flag, reports statuses and
 * passes the base status to onClosed on dismissal. The rewardedAd and activity fields are state
 * shared with those callbacks through static accessors. initAdLoader has to run with a real
 * activity first, or every reload started by a callback gets a null activity and loads nothing.
 */
package androidx.core;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Rewarded-ad manager. initAdLoader saves the activity that later reloads reuse, show shows the loaded ad, and
 * the callbacks start a reload after a load failure, show failure or dismissal.
 */
public final class AdmobRewardedAd extends FullScreenAd {
    /**
     * Set by LoadCallback and cleared on load failure or destroy; show does nothing while it is
     * null. A show does not clear it; only the next successful load replaces it.
     */
    public RewardedAd rewardedAd;
    /**
     * Activity saved by initAdLoader. Every reload started from a callback reads this field, not
     * the activity that was passed to show.
     */
    public Activity activity;
    /**
     * Kotlin lazy holders: one ShowCallback and one LoadCallback are created on first access and
     * then reused for every show and every load.
     */
    public final Lazy showCallback$delegate;
    public final Lazy loadCallback$delegate;

    public AdmobRewardedAd() {
        // Lazily creates the full screen content callback
        final class FullScreenCallbackFactory extends Lambda implements Function0 {
            public FullScreenCallbackFactory() {
                super(0);
            }

            @Override
            public final ShowCallback invoke() {
                return new ShowCallback(AdmobRewardedAd.this);
            }
        }
        this.showCallback$delegate = LazyKt.lazy(new FullScreenCallbackFactory());
        // Lazily creates the ad load callback
        final class LoadCallbackFactory extends Lambda implements Function0 {
            public LoadCallbackFactory() {
                super(0);
            }

            @Override
            public final LoadCallback invoke() {
                return new LoadCallback(AdmobRewardedAd.this);
            }
        }
        this.loadCallback$delegate = LazyKt.lazy(new LoadCallbackFactory());
    }


    /**
     * A null activity is stored like any other, which makes this load and all later callback
     * reloads do nothing.
     */
    public void initAdLoader(Activity activity) {
        logMessage("initAdLoader");
        this.activity=activity;
        loadAd(activity);
    }

    public final void loadAd(Activity activity) {
        if (activity != null) {
            final String unitId=AdUnitIds.INSTANCE.getRewardedAdUnitId();
            // The result arrives later in the shared LoadCallback; each load builds a new empty
            // AdRequest and reads the unit id again.
            RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), getLoadCallback());
        }
    }

    /**
     * The reload runs inside the action handed to retryLater(); that action calls loadAd with the captured
     * activity.
     */
    public void reloadAd(Activity activity) {
      logMessage("reLoadAd");
        final class ReloadAction extends Lambda implements Function0 {
            public ReloadAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Uses the activity captured when reloadAd was called. If that activity was
                // non-null, a destroy between the call and the retry does not stop this load.
                AdmobRewardedAd.loadAdFor(AdmobRewardedAd.this, activity);
                return Unit.INSTANCE;
            }
        }
        retryLater(new ReloadAction());
    }


    /**
     * Once activity is cleared, reloads started from callbacks pass null to loadAd and load nothing.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (this.rewardedAd != null) {
            this.rewardedAd = null;
        }
        if (this.activity != null) {
            this.activity = null;
        }
    }


    /**
     * Does nothing when no ad is loaded or the activity is null. The content callback is set
     * before show so show failures and dismissal reach ShowCallback.
     */
    @Override
    public void show(Activity activity) {
        logMessage( "showAd");
        if (activity != null && this.rewardedAd != null) {
           this.rewardedAd.setFullScreenContentCallback(getShowCallback());
            // Rewarded status is reported only from this reward lambda, and shown status only from
            // onAdShowedFullScreenContent, so a dismissal without an earned reward reports no
            // rewarded status.
            this.rewardedAd.show(activity, item -> onUserEarnedReward(this, item));
        }
    }

    public final FullScreenContentCallback getShowCallback() {
        return (FullScreenContentCallback) this.showCallback$delegate.getValue();
    }

    public final RewardedAdLoadCallback getLoadCallback() {
        return (RewardedAdLoadCallback) this.loadCallback$delegate.getValue();
    }

    public final void logMessage(String msg) {
        AdLog.log("RewardAds Admob ---->" + msg);
    }

    /**
     * Runs when the user earns the reward and reports it through reportStatus with the rewarded status.
     */
    public static final void onUserEarnedReward(AdmobRewardedAd manager, RewardItem item) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        manager.logMessage( "showAd  rewardADFinishStatusComplete  " + item);
        manager.reportStatus(manager.getRewardedStatus(), "GLADFromAdMob");
    }

    /**
     * Static accessors through which the nested callback classes read and write the manager's
     * fields and call its methods.
     */
    public static final Activity getActivity(AdmobRewardedAd manager) {
        return manager.activity;
    }

    public static final RewardedAd getRewardedAd(AdmobRewardedAd manager) {
        return manager.rewardedAd;
    }

    public static final void loadAdFor(AdmobRewardedAd manager, Activity activity) {
        manager.loadAd(activity);
    }

    public static final void logFromCallback(AdmobRewardedAd manager, String msg) {
        manager.logMessage(msg);
    }

    public static final void setRewardedAd(AdmobRewardedAd manager, RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
    }

    /**
     * Shared by every RewardedAd.load call, so each success overwrites rewardedAd with the newest
     * ad.
     */
    public static final class LoadCallback extends RewardedAdLoadCallback {
        public final AdmobRewardedAd manager;

        public LoadCallback(AdmobRewardedAd manager) {
            this.manager = manager;
        }

        @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
        public void onAdLoaded(RewardedAd rewardedAd) {
            Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
            AdmobRewardedAd.logFromCallback(this.manager,"onAdLoaded");
            AdmobRewardedAd.setRewardedAd(this.manager,rewardedAd);
            // The field was just set to the argument, which was checked non-null, so every
            // successful load sets the loaded flag.
            if (AdmobRewardedAd.getRewardedAd(this.manager) != null) {
                this.manager.setLoaded(true);
            }
        }

        @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            AdmobRewardedAd.logFromCallback(this.manager,"onAdFailedToLoad  " + loadAdError.getCode() + " " + loadAdError.getMessage());
            // Clearing the ad makes show a no-op until a later load succeeds. The error code is
            // reported before the retry is scheduled.
            AdmobRewardedAd.setRewardedAd(this.manager,null);
            this.manager.reportLoadFailed(loadAdError.getCode(),"GLADFromAdMob");
            // Retries with the saved activity. After destroy that is null, so the retry loads
            // nothing and no further callback arrives, which ends the retry chain.
            this.manager.reloadAd(AdmobRewardedAd.getActivity(this.manager));
        }
    }

    /**
     * Attached to the ad just before each show, so it receives the appear, failure and dismissal
     * events of whichever ad is being shown.
     */
    public static final class ShowCallback extends FullScreenContentCallback {
        public final AdmobRewardedAd manager;

        public ShowCallback(AdmobRewardedAd manager) {
            this.manager = manager;
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public void onAdDismissedFullScreenContent() {
            AdmobRewardedAd.logFromCallback(this.manager,"onAdDismissedFullScreenContent");
            // If the base status is null, onClosed is skipped but the reload below still runs.
            Number returnCode = this.manager.getStatus();
            if (returnCode != null) {
                int it = returnCode.intValue();
                Function1 onDismiss = this.manager.getOnClosed();
                if (onDismiss != null) {
                    onDismiss.invoke(Integer.valueOf(it));
                }
            }
             // Reloads after every dismissal, rewarded or not. rewardedAd still points at the used
             // ad until onAdLoaded replaces it.
             this.manager.reloadAd(AdmobRewardedAd.getActivity(this.manager));
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            AdmobRewardedAd.logFromCallback(this.manager,"onAdFailedToShowFullScreenContent   adError:" + adError);
            // Only the loaded flag is cleared; rewardedAd keeps the failed ad until a reload
            // replaces it.
            this.manager.setLoaded(false);
            this.manager.reloadAd(AdmobRewardedAd.getActivity(this.manager));
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public void onAdShowedFullScreenContent() {
            AdmobRewardedAd.logFromCallback(this.manager,"onAdShowedFullScreenContent");
            // Marks the ad as used as soon as it appears, before the user dismisses it.
            this.manager.setLoaded(false);
            this.manager.reportStatus(this.manager.getShownStatus(),"GLADFromAdMob");
        }

        @Override // com.google.android.gms.ads.FullScreenContentCallback
        public void onAdImpression() {
            AdmobRewardedAd.logFromCallback(this.manager,"onAdImpression");
        }
    }
}
