package androidx.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Kotlin's map builder as MapValuesCollection sees it: removeValue removes one entry holding a
 * value, valuesIterator iterates the values, checkIsMutable refuses changes once build() has made
 * the map read-only.
 */
public final class MapBuilder<K, V> extends LinkedHashMap<K, V> {
    private boolean built;

    public final MapBuilder<K, V> build() {
        // The same map is returned, not a copy. From then on, removeValue and clear throw
        // UnsupportedOperationException.
        built = true;
        return this;
    }

    public final void checkIsMutable() {
        if (built) {
            throw new UnsupportedOperationException();
        }
    }

    public final boolean removeValue(Object value) {
        checkIsMutable();
        // Only the first matching entry in insertion order is removed, and null matches null. For
        // example, {a=1, b=1} with removeValue(1) leaves {b=1}.
        for (Iterator<V> it = values().iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next(), value)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public final Iterator<V> valuesIterator() {
        return values().iterator();
    }

    @Override
    public void clear() {
        checkIsMutable();
        super.clear();
    }
}
