package androidx.core;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base under its short name; the argument is the arity. */
public abstract class sx0<R> extends Lambda<R> {
    public sx0(int arity) {
        super(arity);
    }
}
