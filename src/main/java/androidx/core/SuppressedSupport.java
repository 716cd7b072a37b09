package androidx.core;

import kotlin.internal.PlatformImplementations;
import kotlin.internal.PlatformImplementationsKt;

/** The platform's way of recording a suppressed exception. */
public final class SuppressedSupport {
    public static final PlatformImplementations IMPLEMENTATION = PlatformImplementationsKt.IMPLEMENTATIONS;
}
