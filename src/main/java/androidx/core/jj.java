package androidx.core;

/** Coil's CachePolicy under its short name. */
public enum jj {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED
}
