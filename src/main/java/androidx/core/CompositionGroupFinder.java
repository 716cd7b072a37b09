/*
 * Returns null for every lookup after requiring identityToFind to be non-null; compositionData is
 * never read.
 */
package androidx.core;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class CompositionGroupFinder {
    public static CompositionGroup findGroup(CompositionData compositionData, Object identityToFind) {
        Intrinsics.checkNotNullParameter(identityToFind, "identityToFind");
        return null;
    }
}
