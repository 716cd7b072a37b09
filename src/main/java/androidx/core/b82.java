package androidx.core;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Part of Kotlin's sequence functions: c is asSequence(Iterator). */
public abstract class b82 {
    public static Sequence c(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }
}
