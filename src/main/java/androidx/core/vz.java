package androidx.core;

/** Kotlin's DefaultConstructorMarker under its obfuscated name. */
public final class vz {
    private vz() {
    }
}
