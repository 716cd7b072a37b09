package androidx.core;

import androidx.compose.foundation.lazy.layout.IntervalList;

public abstract class IntervalListKt {
    public static void forEach$default(IntervalList intervalList, int i, int i2, zh0 composeFunction1, int i3, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
        }
        // Bit 0 of the mask defaults the start index to 0.
        if ((i3 & 1) != 0) {
            i = 0;
        }
        // Bit 1 defaults the end to size - 1; an empty list gives -1.
        if ((i3 & 2) != 0) {
            i2 = intervalList.getSize() - 1;
        }
        intervalList.forEach(i, i2, composeFunction1);
    }
}
