/*
 * Declares the read contract for a buffered byte source that also serves as a ReadableByteChannel.
 * It covers checks for remaining data, primitive reads with Le-suffixed variants, parsing of
 * decimal and hexadecimal numbers, byte-string and UTF-8 reads, searches, selection against okio
 * Options, skipping, peeking and an InputStream view.
 */
package androidx.core;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import okio.ByteString;
import okio.Options;

public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer getBuffer();

  Buffer buffer();

  boolean exhausted();

  /**
   * Only require, readShort, readShortLe, readDecimalLong and readHexadecimalUnsignedLong declare
   * the checked EOFException, so callers of the other reads need no catch for it.
   */
  void require(long byteCount) throws EOFException;

  boolean request(long byteCount);

  byte readByte();

  short readShort() throws EOFException;

  short readShortLe() throws EOFException;

  int readInt();

  int readIntLe();

  long readLong();

  long readLongLe();

  long readDecimalLong() throws EOFException;

  long readHexadecimalUnsignedLong() throws EOFException;

  ByteString readByteString(long byteCount);

  long indexOfElement(ByteString targetBytes);

  long readAll(Sink target);

  byte[] readByteArray();

  byte[] readByteArray(long byteCount);

  void readFully(Buffer sink, long byteCount);

  long indexOf(ByteString bytes);

  String readUtf8LineStrict();

  String readUtf8LineStrict(long limit);

  int select(Options method);

  void skip(long byteCount);

  InputStream inputStream();

  BufferedSource peek();

  boolean rangeEquals(long offset, ByteString bytes);

  String readUtf8(long byteCount);
}
