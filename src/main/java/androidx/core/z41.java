package androidx.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Map builder seen through MapValuesCollection: L removes one entry holding a value, M iterates
 * the values, k refuses changes once build() has made the map read-only.
 */
public final class z41<K, V> extends LinkedHashMap<K, V> {
    private boolean built;

    public final z41<K, V> build() {
        built = true;
        return this;
    }

    public final void k() {
        if (built) {
            throw new UnsupportedOperationException();
        }
    }

    public final boolean L(Object value) {
        k();
        for (Iterator<V> it = values().iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next(), value)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public final Iterator<V> M() {
        return values().iterator();
    }

    @Override
    public void clear() {
        k();
        super.clear();
    }
}
