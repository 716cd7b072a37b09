package androidx.core;

/** Kotlin's DefaultConstructorMarker under its short name: it only marks a defaults constructor. */
public final class vz {
    private vz() {
    }
}
