/*
 * Empty abstract class with no members, fields or methods to inherit.
 */
package androidx.core;

public abstract class AbstractHolder {
}
