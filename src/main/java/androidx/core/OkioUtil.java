package androidx.core;

/**
 * Okio's range check for reads and writes on a buffer of the given size.
 */
public final class OkioUtil {
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) is negative if either value is. Testing size - offset < byteCount
        // avoids overflowing offset + byteCount. For example, size 10, offset 8 and byteCount 3
        // throws.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
