package androidx.core;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Rewarded-ad manager. B saves the activity that later reloads reuse, s shows the loaded ad, and
 * the callbacks start a reload after a load failure, show failure or dismissal.
 */
public final class f5 extends ng {
    public RewardedAd o;
    public Activity n;
    public final Lazy p;
    public final Lazy q;

    public f5() {
        // Lazily creates the full screen content callback
        final class FullScreenCallbackFactory extends Lambda implements Function0 {
            public FullScreenCallbackFactory() {
                super(0);
            }

            @Override
            public final f5$b$a invoke() {
                return new f5$b$a(f5.this);
            }
        }
        this.p = LazyKt.lazy(new FullScreenCallbackFactory());
        // Lazily creates the ad load callback
        final class LoadCallbackFactory extends Lambda implements Function0 {
            public LoadCallbackFactory() {
                super(0);
            }

            @Override
            public final f5$a$a invoke() {
                return new f5$a$a(f5.this);
            }
        }
        this.q = LazyKt.lazy(new LoadCallbackFactory());
    }


    /**
     * The activity is kept so reloads started from callbacks can load again without being passed a
     * new one.
     */
    public void B(Activity activity) {
        D("initAdLoader");
        this.n=activity;
        C(activity);
    }

    /**
     * A null activity skips loading; nothing is requested until a non-null activity is given.
     */
    public final void C(Activity activity) {
        if (activity != null) {
            final String unitId=AdUnitIds.INSTANCE.getRewardedAdUnitId();
            RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), z());
        }
    }

    /**
     * The reload runs inside the action handed to n(); that action calls C with the captured
     * activity.
     */
    public void E(Activity activity) {
      D("reLoadAd");
        final class ReloadAction extends Lambda implements Function0 {
            public ReloadAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                f5.w(f5.this, activity);
                return Unit.INSTANCE;
            }
        }
        n(new ReloadAction());
    }


    /**
     * Once n is cleared, reloads started from callbacks pass null to C and load nothing.
     */
    @Override
    public void m() {
        super.m();
        if (this.o != null) {
            this.o = null;
        }
        if (this.n != null) {
            this.n = null;
        }
    }


    /**
     * Does nothing when no ad is loaded or the activity is null. The content callback is set
     * before show so show failures and dismissal reach f5$b$a.
     */
    @Override
    public void s(Activity activity) {
        D( "showAd");
        if (activity != null && this.o != null) {
           this.o.setFullScreenContentCallback(A());
            this.o.show(activity, item -> F(this, item));
        }
    }

    public final FullScreenContentCallback A() {
        return (FullScreenContentCallback) this.p.getValue();
    }

    public final RewardedAdLoadCallback z() {
        return (RewardedAdLoadCallback) this.q.getValue();
    }

    public final void D(String msg) {
        AdLog.log("RewardAds Admob ---->" + msg);
    }

    /**
     * Runs when the user earns the reward and reports it through c with the k() value.
     */
    public static final void F(f5 manager, RewardItem item) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        manager.D( "showAd  rewardADFinishStatusComplete  " + item);
        manager.c(manager.k(), "GLADFromAdMob");
    }

    /**
     * Static helpers the callback classes use to read the activity and ad, reload, log and set the
     * ad.
     */
    public static final Activity u(f5 manager) {
        return manager.n;
    }

    public static final RewardedAd v(f5 manager) {
        return manager.o;
    }

    public static final void w(f5 manager, Activity activity) {
        manager.C(activity);
    }

    public static final void x(f5 manager, String msg) {
        manager.D(msg);
    }

    public static final void y(f5 manager, RewardedAd rewardedAd) {
        manager.o = rewardedAd;
    }

}
