package androidx.core;

import java.util.List;

/** Makes data sources over a fixed list of items. */
public abstract class ListBackedFactory {
    public final List items;

    public ListBackedFactory(List items) {
        // The list is held by reference, not copied.
        this.items = items;
    }

    /**
     * Subclasses make each source. The items list is theirs to pass on.
     */
    public abstract ListDataSource create();
}
