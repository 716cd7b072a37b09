package androidx.core;

/**
 * The windows and periods of a media source.
 */
public class SourceTimeline {
}
