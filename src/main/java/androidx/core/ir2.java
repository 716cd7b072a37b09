package androidx.core;

import kotlin.Unit;

/** Kotlin's Unit under its short name. */
public final class ir2 {
    public static final Unit a = Unit.INSTANCE;
}
