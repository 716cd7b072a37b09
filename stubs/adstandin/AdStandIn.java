// Stands in for the ad networks' servers: whether a load gets an ad, delivery on the main thread, and the ads shown.
package adstandin;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdStandIn {
    /** When true every ad load fails (no fill), so the apps' failure paths run; -Dads.failLoads=true sets it at start. */
    public static volatile boolean failLoads = Boolean.getBoolean("ads.failLoads");

    /** The full-screen ads shown, by kind ("rewarded", "interstitial"), in order. */
    public static final List<String> shown = new CopyOnWriteArrayList<>();

    private AdStandIn() {}

    /** SDKs call back on the main thread, after the call that started the work has returned. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
