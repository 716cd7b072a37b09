package androidx.core;

/**
 * {@link ParsableBytes} under the short member names that the FLV tag readers call.
 */
public final class uo1 extends ParsableBytes {
    public uo1(int limit) {
        super(limit);
    }

    public uo1(byte[] data) {
        super(data);
    }

    public int a() {
        return bytesLeft();
    }

    public byte[] d() {
        return getData();
    }

    public void P(int position) {
        setPosition(position);
    }

    public int D() {
        return readUnsignedByte();
    }

    /** Reads a signed 32-bit int. */
    public int H() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedShort());
    }

    /** Reads a signed 24-bit int. */
    public int o() {
        return ((readUnsignedByte() << 24) | (readUnsignedShort() << 8)) >> 8;
    }

    public void j(byte[] buffer, int offset, int length) {
        readBytes(buffer, offset, length);
    }
}
