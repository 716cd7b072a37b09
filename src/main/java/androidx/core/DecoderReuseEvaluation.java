package androidx.core;

/**
 * Whether a decoder can be reused for a new format.
 */
public final class DecoderReuseEvaluation {
}
