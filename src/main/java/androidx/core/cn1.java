package androidx.core;

import android.content.Context;

/** Coil's Options under its short name: g() is the context a request runs in. */
public final class cn1 {
    public final Context context;

    public cn1(Context context) {
        this.context = context;
    }

    public Context g() {
        return context;
    }
}
