package androidx.core;

/**
 * Empty abstract subclass of SequencesKt__SequencesKt, adding nothing.
 */
public abstract class SequencesKt___SequencesJvmKt extends SequencesKt__SequencesKt {
}
