/*
 * Declares an empty interface with no methods or constants at all.
 */
package androidx.core;

public interface MarkerInterface {
}
