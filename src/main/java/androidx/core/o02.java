/*
 * Declares an empty abstract class, so it cannot be instantiated and has no behavior.
 */
package androidx.core;

public abstract class o02 {}
