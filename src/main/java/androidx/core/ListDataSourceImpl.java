package androidx.core;

import java.util.List;

/** A data source that serves the items of a list. */
public class ListDataSourceImpl implements ListDataSource {
    public final List items;

    public ListDataSourceImpl(List items) {
        // The list is held by reference, so later changes to it show in this source.
        this.items = items;
    }
}
