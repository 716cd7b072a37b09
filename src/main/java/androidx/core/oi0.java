package androidx.core;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under its short name. */
public interface oi0<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
