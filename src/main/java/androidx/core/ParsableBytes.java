package androidx.core;

import java.util.Arrays;

/**
 * A byte array read from a position up to a limit, big-endian.
 */
public class ParsableBytes {
    private byte[] data;
    private int position;
    private int limit;

    public ParsableBytes(int limit) {
        // This creates a zero-filled array of that size, with the limit at its end.
        this(new byte[limit]);
    }

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public byte[] getData() {
        return data;
    }

    public int capacity() {
        return data.length;
    }

    /** Grows the array to at least capacity bytes, keeping its content. */
    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            // The added bytes are zero. Position and limit are unchanged.
            data = Arrays.copyOf(data, capacity);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        // Position advances only after the copy, so a copy that throws leaves it unchanged.
        position += length;
    }

    public int readUnsignedByte() {
        // & 0xFF reads byte -1 as 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left operand first, so the first byte is the high one: 0x12 0x34
        // gives 0x1234.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Reads a signed 32-bit int. */
    public int readInt() {
        // The first byte lands in the sign bit, so FF FF FF FE gives -2.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedShort());
    }

    /** Reads a signed 24-bit int. */
    public int readInt24() {
        // The three bytes fill the top 24 bits, and the arithmetic shift right by 8 sign-extends
        // them: FF FF FE gives -2, while 7F 00 00 gives 8323072.
        return ((readUnsignedByte() << 24) | (readUnsignedShort() << 8)) >> 8;
    }
}
