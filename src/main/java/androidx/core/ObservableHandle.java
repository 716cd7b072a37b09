package androidx.core;

/** A handle on an observed source. */
public interface ObservableHandle {
}
