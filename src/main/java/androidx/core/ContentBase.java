/*
 * Declares an empty abstract base class that has no members.
 */
package androidx.core;

public abstract class ContentBase {}
