/*
 * Each create call builds a new ListDataSourceImpl over the inherited items list.
 */
package androidx.core;

import java.util.List;

public class ListDataSourceFactory extends ListBackedFactory {
    public ListDataSourceFactory(List list) {
        super(list);
    }

    @Override
    public ListDataSource create() {
        return new ListDataSourceImpl(this.items);
    }
}
