/*
 * Loads an IronSource banner and passes its events to callbacks held by the BannerAd base class
 * and to an extra three-argument action. buildAdsView() initialises the SDK, creates a banner
 * layout, registers this object as its listener and starts the load. The SDK then calls back
 * onAdLoaded, onAdLoadFailed, onAdClicked or the screen events. A loaded layout goes to the
 * onDisplayed callback, and a failure clears bannerLayout and fires onLoadFailed. Clicks and
 * screen dismissals pass two fixed key strings plus the layout to action, and destroy() releases
 * the layout through the SDK and drops action.
 */
package androidx.core;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * IronSource banner wrapper that loads one banner per buildAdsView() call and forwards load, fail and click
 * events to callbacks.
 */
public final class IronSourceBannerAd extends BannerAd implements LevelPlayBannerListener {
    /**
     * Latest layout from buildAdsView(); nulled on a failed load, after which click and dismiss
     * events only log.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Receives two key names and the layout; invoked on click and on screen dismissal, and nulled
     * by destroy().
     */
    public Function3 action;

    @Override // androidx.core.BannerAd
    public void destroy() {
        super.destroy();
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        if (ironSourceBannerLayout != null) {
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
        if (this.action != null) {
            this.action = null;
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdClicked(AdInfo adInfo) {
        log("onAdClicked");
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        if (ironSourceBannerLayout != null) {
            Function3 action = this.action;
            if (action != null) {
                action.invoke("IRONSOURCE_BANNER_CLICK_COUNT", "IRONSOURCEK_BANNER_BEGIN_BLOCK_TIME", ironSourceBannerLayout);
            }
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdLeftApplication(AdInfo adInfo) {
        log("onAdLeftApplication");
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        log("onAdLoadFailed  " + ironSourceError);
        // The error may be null; it is then not reported, but the layout is still cleared and
        // onLoadFailed still runs.
        if (ironSourceError != null) {
            reportLoadFailed(ironSourceError.getErrorCode(), "GLADFromIronSource");
        }
        this.bannerLayout = null;
        Function0 onFailed = getOnLoadFailed();
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdLoaded(AdInfo adInfo) {
        log("onAdLoaded");
        // The displayed flag is set before onDisplayed runs; onAdScreenDismissed sets it back to
        // false.
        setDisplayed(true);
        reportLoaded("GLADFromIronSource");
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        if (ironSourceBannerLayout != null) {
            Function1 onLoaded = getOnDisplayed();
            if (onLoaded != null) {
                onLoaded.invoke(ironSourceBannerLayout);
            }
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdScreenDismissed(AdInfo adInfo) {
        log("onAdScreenDismissed");
        // A dismissal clears the displayed flag and then calls action just as a click does, with
        // the same two keys.
        setDisplayed(false);
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        if (ironSourceBannerLayout != null) {
            Function3 action = this.action;
            if (action != null) {
                action.invoke("IRONSOURCE_BANNER_CLICK_COUNT", "IRONSOURCEK_BANNER_BEGIN_BLOCK_TIME", ironSourceBannerLayout);
            }
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdScreenPresented(AdInfo adInfo) {
        log("onAdScreenPresented");
    }

    public final void buildAdsView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        log("ironSourceBuildAdsView");
        // The SDK is initialised for the banner unit before the banner is created; buildAdsView() does this
        // each time it is called.
        IronSource.init(activity, AdUnitIds.INSTANCE.getIronSourceAppKey(), IronSource.AD_UNIT.BANNER);
        // The layout is stored in bannerLayout before loadBanner, so listener callbacks triggered
        // by the load can find it.
        IronSourceBannerLayout createBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        createBanner.setLevelPlayBannerListener(this);
        this.bannerLayout = createBanner;
        IronSource.loadBanner(createBanner);
    }

    /**
     * Replaces any earlier action; a null argument is rejected with an exception.
     */
    public final void setAction(Function3 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
    }

    /**
     * Adds the same tag in front of every message before handing it to AdLog.
     */
    public final void log(String message) {
        AdLog.log("BannerAds IronSource ---->" + message);
    }
}
