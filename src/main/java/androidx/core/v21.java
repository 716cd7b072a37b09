package androidx.core;

/** Lottie's LottieComposition under the name its parsers use. */
public class v21 extends LottieComposition {
}
