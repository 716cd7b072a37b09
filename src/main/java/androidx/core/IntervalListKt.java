/*
 * Fills in defaulted arguments for IntervalList.forEach before delegating to it.
 */
package androidx.core;

import androidx.compose.foundation.lazy.layout.IntervalList;
import kotlin.jvm.functions.Function1;

public abstract class IntervalListKt {
    public static void forEach$default(IntervalList intervalList, int fromIndex, int toIndex, Function1 block, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
        }
        // Bit 1 of mask defaults fromIndex and bit 2 defaults toIndex. For a list of size 5 and
        // mask 3, the call becomes forEach(0, 4, block).
        if ((mask & 1) != 0) {
            fromIndex = 0;
        }
        if ((mask & 2) != 0) {
            toIndex = intervalList.getSize() - 1;
        }
        intervalList.forEach(fromIndex, toIndex, block);
    }
}
