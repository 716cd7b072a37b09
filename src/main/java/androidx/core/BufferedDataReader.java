package androidx.core;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Discards sample data: bytes go into one scratch buffer, and format and sample metadata are
 * ignored.
 */
public final class BufferedDataReader implements SampleSink {
    public final byte[] buffer = new byte[4096];

    @Override
    public int readSampleData(ByteReader reader, int i, boolean z, int i2) throws NetworkSource.NetworkSourceException,
            RawSource.RawSourceException, ContentSource.ContentSourceException, FileSource.FileSourceException,
            HttpSourceException, AssetSource.AssetSourceException, EOFException, InterruptedIOException {
        // At most 4096 bytes per call, so callers must loop to skip longer samples.
        int read = reader.read(this.buffer, 0, Math.min(4096, i));
        if (read != -1) {
            return read;
        }
        // End of input returns -1 only when z allows it; otherwise it throws EOFException.
        if (z) {
            return -1;
        }
        throw new EOFException();
    }

    @Override
    public int readSample(ByteReader reader, int i, boolean z) throws NetworkSource.NetworkSourceException,
            RawSource.RawSourceException, ContentSource.ContentSourceException, FileSource.FileSourceException,
            HttpSourceException, AssetSource.AssetSourceException, EOFException, InterruptedIOException {
        return SampleSinkDefaults.readSample(this, reader, i, z);
    }

    @Override
    public void copySample(ParsableBytes data, int i) {
        SampleSinkDefaults.copySample(this, data, i);
    }

    @Override
    public void commitSample(long timeUs, int i, int i2, int i3, SampleSink.CryptoData cryptoData) {
    }

    @Override
    public void copySampleData(ParsableBytes data, int i, int i2) {
        // Skips i bytes; i2 is unused.
        data.skipBytes(i);
    }

    @Override
    public void setFormat(Format format) {
    }
}
