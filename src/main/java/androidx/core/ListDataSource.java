package androidx.core;

/** A source of data items. */
public interface ListDataSource {
}
