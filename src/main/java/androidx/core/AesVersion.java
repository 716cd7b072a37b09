/*
 * Maps an integer version number to one of two enum constants and rejects any other number with an
 * exception.
 */
package androidx.core;

public enum AesVersion {
    ONE(1),
    TWO(2);

    public int version;

    private AesVersion(int version) {
        this.version = version;
    }

    public static AesVersion fromVersion(int version) throws UnsupportedVersionException {
        // Scans the constants in declaration order, so 2 returns TWO and 3 throws.
        for (AesVersion aesVersion : values()) {
            if (aesVersion.version == version) {
                return aesVersion;
            }
        }
        throw new UnsupportedVersionException("Unsupported Aes version");
    }
}
