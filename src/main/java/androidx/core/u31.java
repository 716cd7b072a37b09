package androidx.core;

/** Lottie's LottieDrawable under its short name. */
public class u31 extends DrawableHost {
}
