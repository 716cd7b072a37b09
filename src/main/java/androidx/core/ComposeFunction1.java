package androidx.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under another name. */
public interface ComposeFunction1<P1, R> extends Function1<P1, R> {
}
