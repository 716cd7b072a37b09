/*
 * Discards all sample data. Reads land in a fixed 4096-byte scratch buffer that each read
 * overwrites, copies skip the bytes in the source, and commit and format calls do nothing, so
 * nothing received is ever kept.
 */
package androidx.core;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class DummyTrackOutput implements SampleSink {
    public final byte[] buffer = new byte[4096];

    @Override
    public int readSampleData(ByteReader reader, int length, boolean allowEndOfInput, int sampleDataPart) throws NetworkSource.NetworkSourceException,
            RawSource.RawSourceException, ContentSource.ContentSourceException, FileSource.FileSourceException,
            HttpSourceException, AssetSource.AssetSourceException, EOFException, InterruptedIOException {
        // At most 4096 bytes are read per call, so a request for 10000 bytes returns at most 4096,
        // and the caller must call again for the rest.
        int read = reader.read(this.buffer, 0, Math.min(4096, length));
        if (read != -1) {
            return read;
        }
        // End of input returns -1 only when allowEndOfInput allows it; otherwise it throws EOFException.
        if (allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }

    @Override
    public int readSample(ByteReader reader, int length, boolean allowEndOfInput) throws NetworkSource.NetworkSourceException,
            RawSource.RawSourceException, ContentSource.ContentSourceException, FileSource.FileSourceException,
            HttpSourceException, AssetSource.AssetSourceException, EOFException, InterruptedIOException {
        // Forwards to SampleSinkDefaults with this sink as the target.
        return SampleSinkDefaults.readSample(this, reader, length, allowEndOfInput);
    }

    @Override
    public void copySample(ParsableBytes data, int length) {
        SampleSinkDefaults.copySample(this, data, length);
    }

    /**
     * Nothing is recorded on commit, because no sample bytes were kept.
     */
    @Override
    public void commitSample(long timeUs, int flags, int size, int offset, SampleSink.CryptoData cryptoData) {
    }

    @Override
    public void copySampleData(ParsableBytes data, int length, int sampleDataPart) {
        // Skips length bytes; sampleDataPart is unused.
        data.skipBytes(length);
    }

    @Override
    public void setFormat(Format format) {
    }
}
