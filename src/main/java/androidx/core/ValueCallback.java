package androidx.core;

/** Lottie's LottieValueCallback under the name the split point animation uses. */
public class ValueCallback extends LottieValueCallback {
    public ValueCallback(Object value) {
        super(value);
    }
}
