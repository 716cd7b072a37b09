package androidx.core;

/** Something that can be observed. */
public interface ObservableSource {
}
