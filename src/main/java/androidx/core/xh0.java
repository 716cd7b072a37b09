package androidx.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its short name. */
public interface xh0<R> extends Function0<R> {
}
