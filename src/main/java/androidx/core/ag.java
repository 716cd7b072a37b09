package androidx.core;

/** Lottie's BaseLayer under its short name. */
public class ag extends RenderLayer {
}
