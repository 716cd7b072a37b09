package androidx.core;

/** The handle ObservableAdapters gives for a source. */
public class ObservableHandleAdapter implements ObservableHandle {
    public final ObservableSource source;

    public ObservableHandleAdapter(ObservableSource source) {
        // The source is held as given.
        this.source = source;
    }
}
