/*
 * Loads and shows one AdMob interstitial at a time for an activity. initAdLoader stores the
 * activity and starts a load. InterstitialLoadCallback stores the result in interstitialAd and
 * marks it loaded. show attaches FullScreenCallback and displays the ad. Dismissal or a failed
 * load calls reloadAd, which loops back into loadAd through retryLater. The static accessors let
 * the two callback classes read and set this manager's fields. destroy drops both the ad and the
 * activity, which makes later reloads skip.
 */
package androidx.core;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialAdManager extends FullScreenAd {
    /**
     * Null until a load succeeds, and set back to null on load failure or destroy. It is not
     * cleared after showing.
     */
    public InterstitialAd interstitialAd;

    /**
     * Set by initAdLoader and read by the callbacks when they reload.
     */
    public Activity activity;
    /**
     * Built on the first getAdRequest() call, and the same request is then reused for every load.
     */
    public final Lazy adRequest$delegate = LazyKt.lazy(AdRequestProvider.instance);
    /**
     * Created in the constructor because the lambda captures this. The callback object is built
     * once per manager and reused for every load.
     */
    public final Lazy loadCallback$delegate;
    public final Lazy showCallback$delegate;


    public InterstitialAdManager(){

        // Every load passes this same InterstitialLoadCallback, so results always land in this
        // manager.
        this.loadCallback$delegate = LazyKt.lazy(new Function0<InterstitialLoadCallback>() {
            @Override
            public final InterstitialLoadCallback invoke() {
                return new InterstitialLoadCallback(InterstitialAdManager.this);
            }
        });
         this.showCallback$delegate = LazyKt.lazy(new Function0<FullScreenCallback>() {
            @Override
            public final FullScreenCallback invoke() {
                return new FullScreenCallback(InterstitialAdManager.this);
            }
        });


    }


    /**
     * The activity must be stored before loading, because callbacks later read it back for
     * reloads.
     */
    public void initAdLoader(Activity activity) {
        logMessage("initAdLoader");
        this.activity = activity;
         loadAd(activity);

    }
    /**
     * A null activity skips the load silently and leaves all state unchanged.
     */
    public final void loadAd(Activity activity) {
        if (activity != null) {
            // The ad unit id comes from AdUnitIds, and the lazy request and load callback are
            // created here on first use.
            InterstitialAd.load(activity, AdUnitIds.INSTANCE.getInterstitialAdUnitId(), getAdRequest(), getLoadCallback());
        }
    }

    /**
     * The load runs through retryLater rather than directly, so a reload started from a callback
     * does not run inside that callback.
     */
    public void reloadAd(final Activity activity) {
        logMessage("reLoadAd   activity:" + activity);
         retryLater(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // This loads with the activity captured when reloadAd was called, not with the
                // field's value at run time.
                InterstitialAdManager.this.loadAd(activity);
            }
        });
    }
    public final InterstitialAdLoadCallback getLoadCallback() {
        // The cast is to the AdMob base type. The lazy value is an InterstitialLoadCallback.
        return (InterstitialAdLoadCallback) this.loadCallback$delegate.getValue();
    }

    public final void logMessage(String str) {
        AdLog.log("InterPageAds admob ---->" + str);
    }

    @Override
    public void destroy() {
        // The superclass cleanup runs first, then this manager's own references are cleared.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd=null;
        }
        if (activity != null) {
            activity=null;
        }
    }
    public final AdRequest getAdRequest() {
        return (AdRequest) this.adRequest$delegate.getValue();
    }

    @Override
    public void show(Activity activity) {
        logMessage("show");
        // A null activity returns before the show callback is attached.
        if (activity == null) {
            return;
        }
        InterstitialAd interstitialAd2 = this.interstitialAd;
        // When no ad is loaded, nothing happens and no callback fires.
        if (interstitialAd2 != null) {
            // The callback must be attached before show(), or dismissal would not trigger a reload
            // or onClosed.
            interstitialAd2.setFullScreenContentCallback(getShowCallback());
            InterstitialAd interstitialAd3 = this.interstitialAd;
            if (interstitialAd3 != null) {
                interstitialAd3.show(activity);
            }
        }
    }

    public final FullScreenContentCallback getShowCallback() {
        return (FullScreenContentCallback) this.showCallback$delegate.getValue();
    }

    /**
     * Lets callback classes read the stored activity, which may be null.
     */
    public static final Activity getActivity(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.activity;
    }

    public static final InterstitialAd getInterstitialAd(InterstitialAdManager interstitialAdManager) {
        return interstitialAdManager.interstitialAd;
    }



    /**
     * Forwards to loadAd, so a null activity is skipped the same way.
     */
    public static final void loadAdFor(InterstitialAdManager interstitialAdManager, Activity activity) {
        interstitialAdManager.loadAd(activity);
    }

    public static final void logFromCallback(InterstitialAdManager interstitialAdManager, String str) {
        interstitialAdManager.logMessage(str);
    }

    /**
     * Used by InterstitialLoadCallback to store a loaded ad, or null on failure.
     */
    public static final void setInterstitialAd(InterstitialAdManager interstitialAdManager, InterstitialAd interstitialAd2) {
        interstitialAdManager.interstitialAd = interstitialAd2;
    }



}
