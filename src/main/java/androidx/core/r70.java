package androidx.core;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's EmptyCoroutineContext under its short name. */
public final class r70 {
    public static final EmptyCoroutineContext b = EmptyCoroutineContext.INSTANCE;
}
