package androidx.core;

/**
 * Receives one track's format and samples.
 */
public interface tm2 {
    /** Takes the next length bytes of data as sample data. */
    void c(ParsableBytes data, int length);

    /** Ends the sample made of the last size bytes taken. */
    void d(long timeUs, int flags, int size, int offset, SampleSink.CryptoData cryptoData);

    void f(Format format);
}
