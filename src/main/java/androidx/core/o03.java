/*
 * Declares an abstract class without members or behavior, so it cannot be instantiated.
 */
package androidx.core;

public abstract class o03 {}
