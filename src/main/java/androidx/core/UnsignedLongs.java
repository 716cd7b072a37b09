package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class UnsignedLongs {
    public static final int compareUnsigned(long j, long j2) {
        // Flipping the sign bit maps unsigned order onto signed order. Example: 0 sorts below -1,
        // which stands for 2^64-1.
        return Intrinsics.compare(j ^ Long.MIN_VALUE, j2 ^ Long.MIN_VALUE);
    }

    public static final double toUnsignedDouble(long j) {
        // The high 53 bits convert exactly and the low 11 bits are added after, so rounding
        // happens only once.
        return (double) (j >>> 11) * 2048 + (j & 2047);
    }

    public static final String toUnsignedString(long j) {
        return toUnsignedString(j, 10);
    }

    public static final String toUnsignedString(long j, int i) {
        if (j >= 0) {
            String l = Long.toString(j, CharsKt.checkRadix(i));
            Intrinsics.checkNotNullExpressionValue(l, "toString(this, checkRadix(radix))");
            return l;
        }
        // Halving first keeps the division non-negative; the estimate may be one too low. Example:
        // -1 in radix 10 gives j3 15, which is corrected to 5.
        long j2 = ((j >>> 1) / i) << 1;
        long j3 = j - j2 * i;
        if (j3 >= i) {
            j3 -= i;
            j2++;
        }
        String l2 = Long.toString(j2, CharsKt.checkRadix(i));
        Intrinsics.checkNotNullExpressionValue(l2, "toString(this, checkRadix(radix))");
        String l3 = Long.toString(j3, CharsKt.checkRadix(i));
        Intrinsics.checkNotNullExpressionValue(l3, "toString(this, checkRadix(radix))");
        return l2 + l3;
    }
}
