/*
 * Empty abstract class with no state or behaviour of its own.
 */
package androidx.core;

public abstract class AbstractValueHolder {
}
