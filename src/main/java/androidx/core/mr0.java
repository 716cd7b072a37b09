package androidx.core;

import kotlinx.coroutines.NodeList;

/**
 * Wraps an of1 and always reports itself as not active.
 */
public final class mr0 implements nr0 {
    public final NodeList b;

    public mr0(NodeList b) {
        this.b = b;
    }

    @Override // androidx.core.nr0
    public NodeList d() {
        return this.b;
    }

    @Override // androidx.core.nr0
    public boolean isActive() {
        // Always false, whatever of1 is held.
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
