package androidx.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadPoster {
    /**
     * Runs the runnable on the main thread after delayMillis milliseconds.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }
}
