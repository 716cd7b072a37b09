package androidx.core;

/** Marks the synthetic constructors that take a default-argument mask (DefaultConstructorMarker); always null. */
public final class vz {
    private vz() {
    }
}
