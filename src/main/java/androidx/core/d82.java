package androidx.core;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Part of Kotlin's sequence functions: y is toList. */
public abstract class d82 {
    public static List y(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
