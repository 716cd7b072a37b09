package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentUtilsKt {
    /**
     * Searches the range from fromIndex to toIndex - 1. Returns the match index, or -(insertion
     * point) - 1 when the value is absent.
     */
    public static final int binarySearch(int[] iArr, int value, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        int i = fromIndex;
        int i2 = toIndex - 1;
        while (i <= i2) {
            int i3 = (i + i2) >>> 1;
            int i4 = iArr[i3];
            if (i4 < value) {
                i = i3 + 1;
            } else if (i4 <= value) {
                return i3;
            } else {
                i2 = i3 - 1;
            }
        }
        int i5 = -i;
        return i5 - 1;
    }

    public static final int segmentIndex(SegmentedBytes segmented, int i) {
        Intrinsics.checkNotNullParameter(segmented, "<this>");
        int binarySearch = binarySearch(segmented.getDirectory(), i + 1, 0, segmented.getSegments().length);
        // On a miss, ~ turns -(insertion) - 1 back into the insertion point.
        return binarySearch < 0 ? ~binarySearch : binarySearch;
    }
}
