/*
 * Rotates banner ad loading across the strategy numbers 1, 3, 5 and 6, with one cached banner
 * object per strategy in each helper. loadBanner asks selectBanner for the next strategy from a
 * queue that refills from defaultStrategies when it is empty. It then attaches success and failure
 * callbacks, and on failure retries with the following strategy until the retry count runs out.
 * Click-limit events and load results from the banners all go to one shared log. Callers get a
 * single shared helper through Companion.getInstance, and destroyAllBanners tears the cached
 * banners down and resets the rotation.
 */
package androidx.core;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerAdHelper {
    public static final Companion Companion = new Companion(null);
    public BannerAd primaryBanner;
    /**
     * Each strategyN field caches one banner object for its strategy; the matching
     * createBannerForStrategyN fills it on first use and reuses it afterwards.
     */
    public Strategy1BannerAd strategy1Banner;
    public IronSourceBannerAd strategy3Banner;
    public Strategy6BannerAd strategy6Banner;
    public ApplovinBannerAd strategy5Banner;
    /**
     * SYNCHRONIZED mode means concurrent first calls to getInstance still produce only one helper,
     * built by InstanceFactory.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    /**
     * Queue of strategy numbers left in the current rotation; selectBanner consumes it from the
     * front and refills it from defaultStrategies when it is empty.
     */
    public ArrayList bannerStrategyList = new ArrayList();
    /**
     * Order used for each refill; a number with no branch in selectBanner yields a null banner.
     */
    public ArrayList defaultStrategies = CollectionsKt.arrayListOf(1, 3, 5, 6);

    /**
     * The banner object is created only once, but each call replaces its click action and starts a
     * new load on the given activity.
     */
    public final BannerAd createBannerForStrategy1(final Activity activity) {
        if (this.strategy1Banner == null) {
            this.strategy1Banner = new Strategy1BannerAd();
        }
        Strategy1BannerAd strategy1BannerAd = this.strategy1Banner;
        if (strategy1BannerAd != null) {
            strategy1BannerAd.setClickAction(new Function3() {
                @Override
                public Object invoke(Object s, Object s2, Object view) {
                    forwardClickLimit(BannerAdHelper.this, (String) s, (String) s2, (View) view);
                    return Unit.INSTANCE;
                }
            });
            strategy1BannerAd.loadBanner(activity);
        }
        return this.strategy1Banner;
    }

    /**
     * Same pattern as strategy 1, using setAction and buildAdsView in place of setClickAction and
     * loadBanner.
     */
    public final BannerAd createBannerForStrategy5(final Activity activity) {
        if (this.strategy5Banner == null) {
            this.strategy5Banner = new ApplovinBannerAd();
        }
        ApplovinBannerAd applovinBannerAd = this.strategy5Banner;
        if (applovinBannerAd != null) {
            applovinBannerAd.setAction(new Function3() {
                @Override
                public Object invoke(Object s, Object s2, Object view) {
                    forwardClickLimit(BannerAdHelper.this, (String) s, (String) s2, (View) view);
                    return Unit.INSTANCE;
                }
            });
            applovinBannerAd.buildAdsView(activity);
        }
        return this.strategy5Banner;
    }

    public final BannerAd createBannerForStrategy3(final Activity activity) {
        if (this.strategy3Banner == null) {
            this.strategy3Banner = new IronSourceBannerAd();
        }
        IronSourceBannerAd ironSourceBannerAd = this.strategy3Banner;
        if (ironSourceBannerAd != null) {
            ironSourceBannerAd.setAction(new Function3() {
                @Override
                public Object invoke(Object s, Object s2, Object view) {
                    forwardClickLimit(BannerAdHelper.this, (String) s, (String) s2, (View) view);
                    return Unit.INSTANCE;
                }
            });
            ironSourceBannerAd.buildAdsView(activity);
        }
        return this.strategy3Banner;
    }

    public final BannerAd createBannerForStrategy6(final Activity activity) {
        if (this.strategy6Banner == null) {
            this.strategy6Banner = new Strategy6BannerAd();
        }
        Strategy6BannerAd strategy6BannerAd = this.strategy6Banner;
        if (strategy6BannerAd != null) {
            strategy6BannerAd.setClickAction(new Function3() {
                @Override
                public Object invoke(Object s, Object s2, Object view) {
                    forwardClickLimit(BannerAdHelper.this, (String) s, (String) s2, (View) view);
                    return Unit.INSTANCE;
                }
            });
            strategy6BannerAd.loadBanner(activity);
        }
        return this.strategy6Banner;
    }

    /**
     * Null-safe so that destroyAllBanners can pass fields that were never created; the log line is
     * written even when bannerAd is null.
     */
    public final void destroyBanner(BannerAd bannerAd) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        logMessage("onDestroy  bannerHelper:" + bannerAd);
    }

    /**
     * Allows i extra attempts: each failure with i > 0 calls loadBanner again with i - 1, which
     * pulls the next strategy. For example, i = 2 on an empty queue tries 1, then 3, then 5, and
     * invokes function0 only after the third failure. composeFunction1 receives the loaded View.
     */
    public final void loadBanner(final Activity activity, final int i, final Function1 composeFunction1, final Function0 function0) {
        try {
            final BannerAd banner = selectBanner(activity);
            // When the strategy number maps to no banner, no callbacks are attached, so neither
            // composeFunction1 nor function0 runs for this attempt.
            if (banner != null) {
                banner.setLoadSuccessCallback(new Function1() {
                    @Override
                    public Object invoke(Object view) {
                        forwardLog(BannerAdHelper.this, "LoadSuccess  bannerHelper:" + banner);
                        Function1 composeFunction12 = composeFunction1;
                        if (composeFunction12 != null) {
                            composeFunction12.invoke((View) view);
                        }
                        return Unit.INSTANCE;
                    }
                });
                banner.setLoadFailedCallback(new Function0() {
                    @Override
                    public Object invoke() {
                        forwardLog(BannerAdHelper.this, "LoadFailed  bannerHelper:" + banner + " retryNum:" + i);
                        if (i > 0) {
                            loadBanner(activity, i - 1, composeFunction1, function0);
                            return Unit.INSTANCE;
                        }
                        Function0 function02 = function0;
                        if (function02 != null) {
                            function02.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        } catch (Exception unused) {
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Always returns the one helper held by instanceLazy.
         */
        public final BannerAdHelper getInstance() {
            return (BannerAdHelper) BannerAdHelper.getLazyInstance().getValue();
        }
    }

    public final BannerAd selectBanner(Activity activity) {
        logMessage("getBanner mBannerStrategyList:" + this.bannerStrategyList);
        // Refilling here keeps CollectionsKt.first from throwing on an empty queue, as long as
        // defaultStrategies itself is not empty.
        if (this.bannerStrategyList.isEmpty()) {
            this.bannerStrategyList.addAll(this.defaultStrategies);
        }
        // Strategies rotate: use the first one, then drop it so the next call takes the following one.
        int strategy = ((Number) CollectionsKt.first(this.bannerStrategyList)).intValue();
        BannerAd banner = strategy != 1 ? strategy != 3 ? strategy != 5 ? strategy != 6 ? null : createBannerForStrategy6(activity) : createBannerForStrategy5(activity) : createBannerForStrategy3(activity) : createBannerForStrategy1(activity);
        // The entry is removed even when it produced null, so an unknown number is skipped rather
        // than hit again on the next call.
        CollectionsKt.removeFirst(this.bannerStrategyList);
        return banner;
    }

    public final void destroyAllBanners() {
        destroyBanner(this.strategy1Banner);
        destroyBanner(this.primaryBanner);
        destroyBanner(this.strategy3Banner);
        destroyBanner(this.strategy5Banner);
        destroyBanner(this.strategy6Banner);
        // Clearing the queue makes the next selectBanner call refill it and start again from
        // strategy 1.
        this.bannerStrategyList.clear();
    }

    public static final Lazy getLazyInstance() {
        return instanceLazy;
    }

    /**
     * The first string is logged as the click key and the second as the block key, so the banners'
     * click actions must pass them in that order.
     */
    public final void logClickLimit(String str, String str2, View view) {
        logMessage("ClickLimit bannerView:" + view + "  adBeginBlockSpKey:" + str2 + "  adClickSpKey:" + str);
    }

    public final void logMessage(String str) {
        AdLog.log("BannerAds BannerADHelper ---->" + str);
    }

    /**
     * Static forwarders through which the anonymous callbacks above reach this helper's logging.
     */
    public static final void forwardClickLimit(BannerAdHelper bannerAdHelper, String str, String str2, View view) {
        bannerAdHelper.logClickLimit(str, str2, view);
    }

    public static final void forwardLog(BannerAdHelper bannerAdHelper, String str) {
        bannerAdHelper.logMessage(str);
    }
}
