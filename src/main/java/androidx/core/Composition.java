package androidx.core;

/** Lottie's LottieComposition under the name its parsers use. */
public class Composition extends LottieComposition {
}
