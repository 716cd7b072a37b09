/*
 * Binary search over a sorted int range that returns the match index or -(insertion point) - 1;
 * segmentIndex uses it to pick a SegmentedBytes segment for a byte position.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentUtilsKt {
    public static final int binarySearch(int[] array, int value, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        int left = fromIndex;
        int right = toIndex - 1;
        while (left <= right) {
            // The unsigned shift keeps the midpoint correct even if left + right overflows int.
            int mid = (left + right) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                left = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                right = mid - 1;
            }
        }
        return -left - 1;
    }

    public static final int segmentIndex(SegmentedBytes segmented, int pos) {
        Intrinsics.checkNotNullParameter(segmented, "<this>");
        // For a directory {4, 10}, pos 3 finds 4 at index 0, and pos 4 misses with insertion point
        // 1, which ~ recovers. Either way the result is the first index whose entry exceeds pos.
        int binarySearch = binarySearch(segmented.getDirectory(), pos + 1, 0, segmented.getSegments().length);
        return binarySearch < 0 ? ~binarySearch : binarySearch;
    }
}
