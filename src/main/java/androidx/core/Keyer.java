package androidx.core;

/** Coil's Keyer: the memory cache key of a request's data, or null. */
public interface Keyer {
    /**
     * Requests whose data yields equal keys share one memory cache entry.
     */
    String key(Object data, Options options);
}
