package androidx.core;

/**
 * Checksums of media data.
 */
public final class Util {
    /**
     * CRC-32 of bytes[start, end) as MPEG-2 sections use it: polynomial 0x04C11DB7, most significant
     * bit first, no final xor. A section that ends in its own CRC gives 0 from initial value -1.
     */
    public static int crc32(byte[] bytes, int start, int end, int initialValue) {
        // An empty range (start >= end) returns initialValue unchanged.
        int crc = initialValue;
        for (int i = start; i < end; i++) {
            crc ^= (bytes[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                // crc < 0 means the top bit is set before the shift, so the polynomial is folded
                // in.
                crc = (crc << 1) ^ (crc < 0 ? 0x04C11DB7 : 0);
            }
        }
        return crc;
    }
}
