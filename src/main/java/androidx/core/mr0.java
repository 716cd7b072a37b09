package androidx.core;

/**
 * Wraps an of1 and always reports itself as not active.
 */
public final class mr0 implements nr0 {
    public final of1 b;

    public mr0(of1 b) {
        this.b = b;
    }

    @Override // androidx.core.nr0
    public of1 d() {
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
