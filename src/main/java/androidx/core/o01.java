/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package androidx.core;

public abstract class o01 {}
