package androidx.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadPoster {
    /**
     * Runs the runnable on the main thread after j milliseconds.
     */
    public static void postDelayed(Runnable runnable, long j) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, j);
    }

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }
}
