package androidx.core;

/** Lottie's Content: what a shape model draws. */
public interface Content {
}
