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
 * IronSource banner wrapper that loads one banner per w() call and forwards load, fail and click
 * events to callbacks.
 */
public final class mu0 extends mg implements LevelPlayBannerListener {
    public IronSourceBannerLayout q;
    public Function3 p;

    @Override // androidx.core.mg
    public void m() {
        // The banner is destroyed after the base cleanup, and the action is dropped so no later
        // click reaches it.
        super.m();
        IronSourceBannerLayout ironSourceBannerLayout = this.q;
        if (ironSourceBannerLayout != null) {
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
        if (this.p != null) {
            this.p = null;
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdClicked(AdInfo adInfo) {
        x("onAdClicked");
        IronSourceBannerLayout ironSourceBannerLayout = this.q;
        if (ironSourceBannerLayout != null) {
            Function3 action = this.p;
            if (action != null) {
                // Both the click and screen-dismiss events pass the same two key strings to the
                // action, only while a banner layout exists.
                action.invoke("IRONSOURCE_BANNER_CLICK_COUNT", "IRONSOURCEK_BANNER_BEGIN_BLOCK_TIME", ironSourceBannerLayout);
            }
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdLeftApplication(AdInfo adInfo) {
        x("onAdLeftApplication");
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        x("onAdLoadFailed  " + ironSourceError);
        if (ironSourceError != null) {
            d(ironSourceError.getErrorCode(), "GLADFromIronSource");
        }
        // The failed layout is dropped before onFailed runs, so later click and dismiss events
        // skip the action.
        this.q = null;
        Function0 onFailed = s();
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdLoaded(AdInfo adInfo) {
        x("onAdLoaded");
        // Marks the banner as loaded before the onLoaded callback runs.
        q(true);
        p("GLADFromIronSource");
        IronSourceBannerLayout ironSourceBannerLayout = this.q;
        if (ironSourceBannerLayout != null) {
            Function1 onLoaded = t();
            if (onLoaded != null) {
                onLoaded.invoke(ironSourceBannerLayout);
            }
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdScreenDismissed(AdInfo adInfo) {
        x("onAdScreenDismissed");
        q(false);
        IronSourceBannerLayout ironSourceBannerLayout = this.q;
        if (ironSourceBannerLayout != null) {
            Function3 action = this.p;
            if (action != null) {
                action.invoke("IRONSOURCE_BANNER_CLICK_COUNT", "IRONSOURCEK_BANNER_BEGIN_BLOCK_TIME", ironSourceBannerLayout);
            }
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public void onAdScreenPresented(AdInfo adInfo) {
        x("onAdScreenPresented");
    }

    public final void w(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        x("ironSourceBuildAdsView");
        // The SDK is initialised for the banner unit before the banner is created; w() does this
        // each time it is called.
        IronSource.init(activity, AdUnitIds.INSTANCE.getIronSourceAppKey(), IronSource.AD_UNIT.BANNER);
        IronSourceBannerLayout createBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // The listener is attached before loadBanner so that load callbacks are not missed.
        createBanner.setLevelPlayBannerListener(this);
        this.q = createBanner;
        IronSource.loadBanner(createBanner);
    }

    public final void y(Function3 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.p = action;
    }

    public final void x(String message) {
        AdLog.log("BannerAds IronSource ---->" + message);
    }
}
