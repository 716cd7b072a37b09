package androidx.core;

/** Lottie's LottieDrawable: the drawable that hosts the content. */
public class DrawableHost {
}
