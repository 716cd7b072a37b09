/*
 * Four cache modes; DefaultRequestOptions defaults each of its three cache policies to ENABLED.
 */
package androidx.core;

/** Coil's CachePolicy. */
public enum CachePolicy {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED
}
