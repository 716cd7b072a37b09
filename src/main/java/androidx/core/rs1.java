package androidx.core;

/** Coil's Precision under its short name. */
public enum rs1 {
    EXACT,
    INEXACT,
    AUTOMATIC
}
