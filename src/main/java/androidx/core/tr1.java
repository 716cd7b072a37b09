package androidx.core;

/**
 * An error that stops playback.
 */
public class tr1 extends Exception {
}
