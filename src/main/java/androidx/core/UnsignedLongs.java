/*
 * Treats the bits of a long as an unsigned 64-bit value for comparison, conversion to double and
 * text in any radix that CharsKt.checkRadix accepts.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class UnsignedLongs {
    public static final int compareUnsigned(long first, long second) {
        // Flipping the sign bit maps unsigned order onto signed order: -1 becomes Long.MAX_VALUE
        // and 0 becomes Long.MIN_VALUE, so -1 compares greater.
        return Intrinsics.compare(first ^ Long.MIN_VALUE, second ^ Long.MIN_VALUE);
    }

    public static final double toUnsignedDouble(long value) {
        // The top 53 bits are shifted down so the cast sees a non-negative long, then scaled back
        // by 2048, and the low 11 bits are added.
        return (double) (value >>> 11) * 2048 + (value & 2047);
    }

    public static final String toUnsignedString(long value) {
        return toUnsignedString(value, 10);
    }

    public static final String toUnsignedString(long value, int radix) {
        if (value >= 0) {
            String text = Long.toString(value, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
            return text;
        }
        // Halving first keeps the division non-negative; the estimate may be one too low. Example:
        // -1 in radix 10 gives remainder 15, which is corrected to 5.
        long quotient = ((value >>> 1) / radix) << 1;
        long remainder = value - quotient * radix;
        if (remainder >= radix) {
            remainder -= radix;
            quotient++;
        }
        String quotientText = Long.toString(quotient, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(quotientText, "toString(this, checkRadix(radix))");
        String remainderText = Long.toString(remainder, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(remainderText, "toString(this, checkRadix(radix))");
        // For negative input the quotient is at least 2^63 / 36, so it has no leading zero, and
        // the remainder is below radix, so it is exactly one digit.
        return quotientText + remainderText;
    }
}
