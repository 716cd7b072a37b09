/*
 * Implements the traditional ZipCrypto key schedule. initKeys seeds three 32-bit keys and mixes in
 * the password bytes, updateKeys advances the keys by one byte through CRC-32 steps, and
 * decryptByte derives a keystream byte from the third key.
 */
package androidx.core;

import net.lingala.zip4j.util.Zip4jUtil;

/**
 * ZipCrypto 流密码引擎
 * 直接使用 CRC-32 查找表加密，无需 javax.crypto
 */
public class ZipCryptoEngine {
    public final int[] keys = new int[3];
    public static final int[] CRC_TABLE = new int[256];

    static {
        // Builds the standard CRC-32 lookup table, one entry per byte value, with eight
        // shift-and-xor rounds each.
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int j = 0; j < 8; j++) {
                if ((c & 1) == 1) c = (c >>> 1) ^ 0xEDB88320;
                else c >>>= 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    public final int crc32(int crc, byte b) {
        // The & 0xFF keeps the index within 0 to 255 even for negative bytes. For example, (byte)
        // 0x80 sign-extends to 0xFFFFFF80, but only the low byte survives.
        return ZipCryptoEngine.CRC_TABLE[(crc ^ b) & 0xFF] ^ (crc >>> 8);
    }

    public void initKeys(char[] password, boolean isUtf8) {
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;
        byte[] bytes = Zip4jUtil.convertCharArrayToByteArray(password, isUtf8);
        for (byte b : bytes) {
            updateKeys((byte) (b & 0xFF));
        }
    }

    public void updateKeys(byte b) {
        keys[0] = crc32(keys[0], b);
        keys[1] += keys[0] & 0xFF;
        keys[1] = keys[1] * 134775813 + 1;
        // Signed >> fills from the sign bit, but the byte cast keeps only the top 8 bits of
        // keys[1].
        keys[2] = crc32(keys[2], (byte) (keys[1] >> 24));
    }

    public byte decryptByte() {
        // Only the low 16 bits of keys[2] affect the result, because bits 8 to 15 of a product
        // depend only on the low 16 bits of its operands.
        int t = keys[2] | 2;
        // Reads keys[2] without changing any key, so the keys advance only through updateKeys.
        return (byte) ((t * (t ^ 1)) >>> 8);
    }
}
