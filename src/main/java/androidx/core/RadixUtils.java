package androidx.core;

import kotlin.text.CharsKt;

/** Kotlin's radix check: gives the radix back, or throws for one outside 2..36. */
public final class RadixUtils {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
