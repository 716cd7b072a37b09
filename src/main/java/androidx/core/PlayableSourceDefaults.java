package androidx.core;

/**
 * The default answers of a {@link PlayableSource}: one window, and no timeline before preparing.
 */
public final class PlayableSourceDefaults {
    public static boolean isSingleWindow(PlayableSource source) {
        return true;
    }

    public static SourceTimeline getInitialTimeline(PlayableSource source) {
        // Null means no timeline is known until the source is prepared.
        return null;
    }
}
