/*
 * Receives AdMob full-screen events for the ad shown by one InterstitialAdManager and logs each
 * one. Showing clears the manager's loaded flag. Dismissal schedules a reload and reports the
 * shown status to the onClosed listener, if one is set.
 */
package androidx.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final  InterstitialAdManager adManager;
    public FullScreenCallback(InterstitialAdManager adManager){
        this.adManager=adManager;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.logFromCallback(adManager,"onAdDismissedFullScreenContent");
        // The reload uses the activity stored by initAdLoader. After destroy that activity is
        // null, so loadAd does nothing.
        adManager.reloadAd(InterstitialAdManager.getActivity(adManager));
        Function1 listener = adManager.getOnClosed();
        if (listener != null) {
            // The listener receives getShownStatus() as its only argument. Nothing is called when
            // no listener is set.
            listener.invoke(adManager.getShownStatus());
        }
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A failure to show is only logged. No reload is started and onClosed is not called here.
        InterstitialAdManager.logFromCallback(adManager,"onAdFailedToShowFullScreenContent  adError:" + adError);
    }


    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.logFromCallback(adManager,"onAdShowedFullScreenContent");
        // The flag is cleared as soon as the ad appears, so the same ad object is no longer
        // reported as ready.
        adManager.setLoaded(false);
    }


    @Override
    public void onAdImpression() {
        InterstitialAdManager.logFromCallback(adManager,"onAdImpression");
    }
}
