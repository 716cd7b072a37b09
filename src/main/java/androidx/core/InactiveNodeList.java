package androidx.core;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

/**
 * Wraps a NodeList and always reports itself as not active.
 */
public final class InactiveNodeList implements Incomplete {
    /**
     * getList returns this same reference; the wrapper adds no copy and no check.
     */
    public final NodeList list;

    public InactiveNodeList(NodeList list) {
        this.list = list;
    }

    @Override // kotlinx.coroutines.Incomplete
    public NodeList getList() {
        return this.list;
    }

    @Override // kotlinx.coroutines.Incomplete
    public boolean isActive() {
        // Always false, whatever NodeList is held.
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
