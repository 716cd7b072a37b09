package androidx.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class f5$b$a extends FullScreenContentCallback {
    public final f5 val$a;

    public f5$b$a(f5 manager) {
        this.val$a = manager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        f5.x(this.val$a,"onAdDismissedFullScreenContent");
        Number returnCode = this.val$a.f();
        if (returnCode != null) {
            int it = returnCode.intValue();
            Function1 onDismiss = this.val$a.i();
            if (onDismiss != null) {
                onDismiss.invoke(Integer.valueOf(it));
            }
        }
         this.val$a.E(f5.u(this.val$a));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        f5.x(this.val$a,"onAdFailedToShowFullScreenContent   adError:" + adError);
        this.val$a.q(false);
        this.val$a.E(f5.u(this.val$a));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        f5.x(this.val$a,"onAdShowedFullScreenContent");
        this.val$a.q(false);
        this.val$a.c(this.val$a.l(),"GLADFromAdMob");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        f5.x(this.val$a,"onAdImpression");
    }
}
