package androidx.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottie's BaseKeyframeAnimation: the value of keyframes at a progress from 0 to 1. A subclass
 * computes the value within one keyframe.
 */
public abstract class KeyframeAnimation {
    public interface Listener {
        void onValueChanged();
    }

    public final List listeners = new ArrayList();
    public final List keyframes;
    public LottieValueCallback valueCallback;
    public float progress;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Listeners are told on every call, even when the progress has not changed.
        for (Object listener : listeners) {
            ((Listener) listener).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    /** The keyframe whose span holds the progress (past the end: the last), or null if none. */
    public Keyframe getCurrentKeyframe() {
        Keyframe current = null;
        // Keyframes must be ordered by end progress; the first one ending after the progress wins.
        for (Object keyframe : keyframes) {
            current = (Keyframe) keyframe;
            if (progress < current.getEndProgress()) {
                break;
            }
        }
        return current;
    }

    /** The share of the current keyframe's span that the progress has passed, from 0 to 1. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe == null) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        // A zero-length or reversed span gives 0. Example: progress 0.3 in a span from 0.2 to 0.6
        // gives 0.25.
        return end <= start ? 0f : Math.max(0f, Math.min(1f, (progress - start) / (end - start)));
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        return keyframe == null ? 0f : keyframe.interpolate(getLinearCurrentKeyframeProgress());
    }

    public float getKeyframeProgress() {
        return getInterpolatedCurrentKeyframeProgress();
    }

    /**
     * keyframe is null when the list is empty, and keyframeProgress is then 0.
     */
    public abstract Object computeValue(Keyframe keyframe, float keyframeProgress);

    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return computeValue(keyframe, keyframeProgress);
    }

    public Object getValue() {
        // With no keyframes, computeValue receives null and progress 0.
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
