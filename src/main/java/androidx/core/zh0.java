package androidx.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its short name. */
public interface zh0<P1, R> extends Function1<P1, R> {
}
