/*
 * Holds static bodies that a SampleSink can use for its two shorter methods. Each one forwards to
 * the matching part-aware method with part 0.
 */
package androidx.core;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * The shared bodies of {@link SampleSink#readSample} and {@link SampleSink#copySample}: the whole
 * sample as its part 0.
 */
public final class SampleSinkDefaults {
    /**
     * The throws list copies readSampleData's list, so each failure from the sink passes through
     * unchanged.
     */
    public static int readSample(SampleSink sink, ByteReader reader, int length, boolean allowEndOfInput) throws
            NetworkSource.NetworkSourceException, RawSource.RawSourceException,
            ContentSource.ContentSourceException, FileSource.FileSourceException, HttpSourceException,
            AssetSource.AssetSourceException, EOFException, InterruptedIOException {
        // The return value is whatever the sink's readSampleData returns.
        return sink.readSampleData(reader, length, allowEndOfInput, 0);
    }

    public static void copySample(SampleSink sink, ParsableBytes data, int length) {
        sink.copySampleData(data, length, 0);
    }
}
