package androidx.core;

/** A part of Kotlin's sequence functions (asSequence's part); the functions are SequencesKt's. */
public abstract class SequencesKt__SequencesKt {
}
