package androidx.core;

import kotlin.Lazy;

/** Kotlin's Lazy under its short name. */
public interface fy0<T> extends Lazy<T> {
}
