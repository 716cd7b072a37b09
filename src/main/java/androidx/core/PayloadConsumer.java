package androidx.core;

/**
 * Reads the payloads of one transport stream packet id.
 */
public interface PayloadConsumer {
    /**
     * Gives the consumer its time adjuster, the sink it writes to, and where its track ids come
     * from.
     */
    void init(TimeAdjuster timeAdjuster, ExtractorSink output, IdGenerator idGenerator);

    /** Takes one packet's payload; bit 0 of flags marks the start of a payload unit. */
    void consume(ParsableBytes data, int flags);

    void seek();

    /** Hands out track ids. */
    final class IdGenerator {
    }
}
