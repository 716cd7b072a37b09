package androidx.core;

/**
 * Lottie's LottieComposition: the frame range that keyframe frames are measured against, and
 * whether a stroke uses dashes.
 */
public class LottieComposition {
    public float startFrame;
    public float endFrame;
    public boolean hasDashPattern;

    /**
     * This is the only setter. The frame fields are written directly.
     */
    public void setHasDashPattern(boolean hasDashPattern) {
        this.hasDashPattern = hasDashPattern;
    }
}
