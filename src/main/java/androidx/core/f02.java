/*
 * Declares an empty abstract class that has no members at all.
 */
package androidx.core;

public abstract class f02 {}
