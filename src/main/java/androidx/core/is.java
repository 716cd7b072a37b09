package androidx.core;

/** Lottie's Content under its short name. */
public interface is extends Content {
}
