/*
 * Abstract class with no members; it can serve only as a supertype.
 */
package androidx.core;

public abstract class EmptyBase {}
