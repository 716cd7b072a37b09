package androidx.core;

import net.lingala.zip4j.util.Zip4jUtil;

/**
 * ZipCrypto 流密码引擎
 * 直接使用 CRC-32 查找表加密，无需 javax.crypto
 */
public class f13 {
    public final int[] a = new int[3];
    public static final int[] b = new int[256];

    static {
        // Builds the reflected CRC-32 table for polynomial 0xEDB88320, used to update keys 0 and
        // 2.
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int j = 0; j < 8; j++) {
                if ((c & 1) == 1) c = (c >>> 1) ^ 0xEDB88320;
                else c >>>= 1;
            }
            b[i] = c;
        }
    }

    public final int a(int crc, byte b) {
        // The 0xFF mask keeps only the low byte, so a negative byte's sign extension never changes
        // the index.
        return f13.b[(crc ^ b) & 0xFF] ^ (crc >>> 8);
    }

    public void c(char[] password, boolean isUtf8) {
        a[0] = 0x12345678;
        a[1] = 0x23456789;
        a[2] = 0x34567890;
        byte[] bytes = Zip4jUtil.convertCharArrayToByteArray(password, isUtf8);
        for (byte b : bytes) {
            d((byte) (b & 0xFF));
        }
    }

    public void d(byte b) {
        a[0] = a(a[0], b);
        a[1] += a[0] & 0xFF;
        // The multiply overflows int on purpose; the result wraps modulo 2^32.
        a[1] = a[1] * 134775813 + 1;
        a[2] = a(a[2], (byte) (a[1] >> 24));
    }

    public byte b() {
        int t = a[2] | 2;
        // Reads a[2] without changing any key, so the keys advance only through d.
        return (byte) ((t * (t ^ 1)) >>> 8);
    }
}
