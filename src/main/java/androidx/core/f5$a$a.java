package androidx.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class f5$a$a extends RewardedAdLoadCallback {
    public final f5 val$a;

    public f5$a$a(f5 manager) {
        this.val$a = manager;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        f5.x(this.val$a,"onAdLoaded");
        f5.y(this.val$a,rewardedAd);
        if (f5.v(this.val$a) != null) {
            this.val$a.q(true);
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        f5.x(this.val$a,"onAdFailedToLoad  " + loadAdError.getCode() + " " + loadAdError.getMessage());
        f5.y(this.val$a,null);
        this.val$a.d(loadAdError.getCode(),"GLADFromAdMob");
        this.val$a.E(f5.u(this.val$a));
    }
}
