package androidx.core;

import android.content.Context;

/** Coil's Options: the context a request runs in. */
public final class Options {
    public final Context context;

    public Options(Context context) {
        // The context is held as given, so it stays reachable as long as this Options does.
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
