package androidx.core;

/**
 * Lottie's LottieValueCallback: a value that stands in for an animation's own. This one answers
 * its set value; a subclass may compute one from the frame information.
 */
public class LottieValueCallback {
    public Object value;
    public KeyframeAnimation animation;

    public LottieValueCallback(Object value) {
        this.value = value;
    }

    public void setAnimation(KeyframeAnimation animation) {
        this.animation = animation;
    }

    /**
     * The frame and progress arguments are ignored here, so the set value is returned unchanged.
     * Subclasses override this method to compute a value from them.
     */
    public Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }
}
