package androidx.core;

/**
 * Takes whole sections that a {@link SectionReader} assembled.
 */
public interface SectionConsumer {
    void initialize(TimeAdjuster timeAdjuster, ExtractorSink output, PayloadConsumer.IdGenerator idGenerator);

    /**
     * sectionData holds one complete section assembled by a SectionReader.
     */
    void consumeSection(ParsableBytes sectionData);
}
