/*
 * Declares the callbacks that a reader uses to send one track into a sink: setFormat sets the
 * track's format, the read and copy methods take sample bytes from a ByteReader or a ParsableBytes
 * buffer, and commitSample ends a sample with its time, flags, size, offset and crypto data.
 */
package androidx.core;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Receives one track's format and samples.
 */
public interface SampleSink {
    /**
     * sampleDataPart says which part of the sample the bytes go to; SampleSinkDefaults passes 0
     * for the whole sample.
     */
    int readSampleData(ByteReader reader, int length, boolean allowEndOfInput, int sampleDataPart) throws
            NetworkSource.NetworkSourceException, RawSource.RawSourceException,
            ContentSource.ContentSourceException, FileSource.FileSourceException, HttpSourceException,
            AssetSource.AssetSourceException, EOFException, InterruptedIOException;

    /**
     * Declares the same exceptions as readSampleData, so a default body can forward to it
     * unchanged.
     */
    int readSample(ByteReader reader, int length, boolean allowEndOfInput) throws
            NetworkSource.NetworkSourceException, RawSource.RawSourceException,
            ContentSource.ContentSourceException, FileSource.FileSourceException, HttpSourceException,
            AssetSource.AssetSourceException, EOFException, InterruptedIOException;

    void copySample(ParsableBytes data, int length);

    void copySampleData(ParsableBytes data, int length, int sampleDataPart);

    void commitSample(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    void setFormat(Format format);

    /** How an encrypted sample is to be decrypted. */
    final class CryptoData {
    }
}
