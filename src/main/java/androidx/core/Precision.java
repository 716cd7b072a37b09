/*
 * Three constants with no fields; ordinal() follows declaration order, from EXACT 0 to AUTOMATIC
 * 2.
 */
package androidx.core;

/** Coil's Precision. */
public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
