package androidx.core;

/** Coil's Keyer under its short name: the memory cache key of a request's data, or null. */
public interface fx0 {
    String a(Object data, cn1 options);
}
