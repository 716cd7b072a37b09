package androidx.core;

/** The store a KeyedProvider hands out. */
public interface PreferenceStore {
}
