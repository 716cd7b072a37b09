/*
 * Each call to adapt wraps the given ObservableSource in a new ObservableHandleAdapter.
 */
package androidx.core;

public abstract class ObservableAdapters {
    public static final ObservableHandle adapt(ObservableSource source) {
        return new ObservableHandleAdapter(source);
    }
}
