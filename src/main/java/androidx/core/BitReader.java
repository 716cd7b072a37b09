package androidx.core;

/**
 * A wrapper around a byte array that enables reading successive bits from it.
 */
public final class BitReader {

  public byte[] data;
  public int limit;
  public int bitPos;
  public int bytePos;

  /**
   * Creates a new instance, initially configured to read {@code data}.
   *
   * @param data The byte array to read from.
   * @param offset The index in {@code data} at which to start reading bits.
   * @param limit The index of the first byte in {@code data} to exclude (exclusive).
   */
  public BitReader(byte[] data, int offset, int limit) {
    reset(data, offset, limit);
  }

  /**
   * Returns whether the given number of bits can be skipped without passing the limit,
   * taking escape bytes into account.
   *
   * @param numBits The number of bits that must remain available to read.
   * @return Whether there are at least given number of bits available.
   */
  public boolean hasBits(int numBits) {
    // Finds the end position. Example: bytePos 4, bitPos 6, numBits 3 gives endBitPos 9, which
    // carries to byte 5, bit 1.
    int endAdjustedLimit = bytePos + numBits / 8;
    int endBitPos = bitPos + numBits - ((numBits / 8) * 8);
    if (endBitPos > 7) {
      endAdjustedLimit += 1;
      endBitPos = endBitPos - 8;
    }
    boolean hasBits = true;
    // Once an escape is found at i, bytes i+1 and i+2 cannot be escapes because byte i is 0x03 and
    // not 0x00. So the scan jumps past them.
    for (int i = bytePos + 1; i <= endAdjustedLimit && hasBits; i++) {
      if (endAdjustedLimit < limit && isEscapeAt(i)) {
        // An escape byte inside the region extends it by one byte.
        endAdjustedLimit++;
        i += 2;
      }
    }
    // Enough bits remain if the end falls before limit, or exactly on limit at bit 0.
    return !((endAdjustedLimit >= limit) && (endAdjustedLimit != limit || endBitPos != 0));
  }


  /**
   * Returns whether an exponential-Golomb coded number can be read from the current position.
   * The read position is left unchanged.
   */
  public boolean moreRbspData() {
    // Only scans ahead; the position is restored before returning.
    int originalBytePos = bytePos;
    int originalBitPos = bitPos;

    int zeroBits = 0;
    while (bytePos < limit) {
      if (readFlag()) {
        break;
      }
      zeroBits++;
    }

    boolean atLimit = bytePos == limit;

    bytePos = originalBytePos;
    bitPos = originalBitPos;
    // A value with z leading zeros needs 2z+1 bits in all. Example: 00101 has z=2 and needs 5
    // bits.
    return !atLimit && hasBits((zeroBits * 2) + 1);
  }

  /**
   * Reads a single bit flag
   *
   * @return new bit
   */
  public boolean readFlag() {
    // 128 = 10000000
    boolean ret = (data[bytePos] & (128 >> bitPos)) != 0;
    skipBit();
    return ret;
  }

  /**
   * Reads n bits (n <= 32).
   *
   * @param n The number of bits to read.
   * @return An integer whose bottom most n bits are the bits that were read.
   */
  public int readBits(int n) {

    int returnValue = 0;
    // bitPos becomes the bit offset just past the last bit read. It is counted from the start of
    // the current byte and may run past 8.
    bitPos += n;
    // Uses > 8 and not >= 8 so that a read ending exactly on a byte boundary takes its last bits
    // from this byte. Line 159 then advances.
    while (bitPos > 8) {
      bitPos -= 8;
      returnValue |= (data[bytePos] & 0xFF) << bitPos;
      bytePos += isEscapeAt(bytePos + 1) ? 2 : 1;
    }

    // Example: bitPos 6, n 4. The first byte shifted left by 2 gives its low 2 bits. The next byte
    // shifted right by 6 gives its top 2 bits, and the mask keeps 4 bits.
    returnValue |= (data[bytePos] & 0xFF) >> (8 - bitPos);

    // Mask bottom n bits.
    // Can't just say 1<<n - 1 because n=32 overflows.
    // if n=32, -1 works as a mask, otherwise 2^n -1
    returnValue &= (-1 >>> (32 - n));

    if (bitPos == 8) {
      bitPos = 0;
      bytePos += isEscapeAt(bytePos + 1) ? 2 : 1;
    }
    checkInvariant();
    return returnValue;
  }


  /**
   * Reads unsigned exponential golomb
   *
   * @return unsigned exponential golomb
   */
  public final int readUnsignedExpGolomb() {
    int leadingZeros = 0;
    while (!readFlag()) {
      leadingZeros++;
    }
    // readBits is called only with a positive count. Example: bits 00101 give 2 zeros and suffix
    // 1, so (1<<2)-1+1 = 4.
    return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  /**
   * reads signed exponential golomb
   *
   * @return signed exponential golomb
   */
  public int readSe() {
    int v = readUnsignedExpGolomb();

    // map unsigned value into {0, 1, -1, 2, -2...}
    int sign = (v % 2 == 0)  ? -1 : 1;
    // Example: v 0→0, 1→1, 2→-1, 3→2, 4→-2.
    return sign * ((v + 1) / 2);
  }

  /**
   * Sets the reader to the provided {@code data} and its reading position to the given
   * {@code offset}.
   *
   * @param data The byte array to read from.
   * @param offset The index into {@code data} at which to start reading bits.
   * @param limit The index of the first byte in {@code data} to exclude (exclusive).
   */
  public void reset(byte[] data, int offset, int limit) {
    this.data = data;
    bytePos = offset;
    this.limit = limit;
    bitPos = 0;
    checkInvariant();
  }

  /**
   * Skips a single bit.
   */
  public void skipBit() {
    bitPos = bitPos + 1;
    if (bitPos == 8) {
      bitPos = 0;
      // Stepping onto an escape byte skips it, so escape bytes never supply bits.
      bytePos += isEscapeAt(bytePos + 1) ? 2 : 1;
    }
    checkInvariant();
  }

  /**
   * Skips the provided number of bits.
   *
   * @param n The number of bits to skip.
   */
  public void skipBits(int n) {
    final int oldByteOffset = bytePos;
    bytePos += n / 8;
    bitPos += n - ((n / 8) * 8);
    if (bitPos > 7) {
      bytePos++;
      bitPos = bitPos - 8;
    }

    // Each escape crossed while skipping pushes the end one byte further.
    for (int i = oldByteOffset + 1; i <= bytePos; i++) {
      if (isEscapeAt(i)) {
        // Escape bytes do not count toward the skipped bits.
        bytePos++;
        i += 2;
      }
    }
    checkInvariant();
  }

  /**
   * Check invariants, throwing exception if they're not met.
   */
  public final void checkInvariant() {
    // The position must lie inside the data, or exactly at limit on a byte boundary after the last
    // byte is consumed.
    Assertions.checkState(bytePos >= 0 && (bytePos < limit
        || (bytePos == limit && bitPos == 0)));
  }

  /**
   * Read a UE value
   *
   * @return the UE value.
   */
  public int readUe() {
    return readUnsignedExpGolomb();
  }

  // The byte at offset is an escape byte if it is 0x03 and the two bytes before it are 0x00.
  public final boolean isEscapeAt(int offset) {
    // The check offset >= 2 keeps the two look-back reads inside the array.
    return (2 <= offset) && (offset < limit)
            && (data[offset] == (byte) 0x03)
            && (data[offset - 2] == (byte) 0x00)
            && (data[offset - 1] == (byte) 0x00);
  }
}
