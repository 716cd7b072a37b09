package androidx.core;

/**
 * A group of subtitle cues.
 */
public final class CueSet {
}
