package androidx.core;

/**
 * Reads bytes into a buffer.
 */
public interface ByteReader {
    /**
     * Reads up to length bytes into the buffer starting at offset.
     *
     * @return the number of bytes read
     */
    int read(byte[] buffer, int offset, int length) throws UnsupportedVersionException;
}
