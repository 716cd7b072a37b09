/*
 * Declares an empty abstract class that has no members of its own.
 */
package androidx.core;

public abstract class mo {
}
