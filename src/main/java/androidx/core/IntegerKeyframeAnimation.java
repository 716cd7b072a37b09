/*
 * Keyframe animation over Integer values: each evaluation first lets an installed value callback
 * supply the value, and otherwise interpolates between the keyframe's start and end integers with
 * MiscUtils.lerp.
 */
package androidx.core;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    public Integer computeValue(Keyframe keyframe, float keyframeProgress) {
        // Both ends must be present even when a callback would supply the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        LottieValueCallback valueCallback = this.valueCallback;
        // The callback sees the progress passed in plus the linear keyframe progress and overall
        // progress; a null answer falls through to interpolation.
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    (Integer) keyframe.startValue, (Integer) keyframe.endValue, keyframeProgress,
                    getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        int startValue = keyframe.getStartValueInt();
        int endValue = keyframe.getEndValueInt();
        return MiscUtils.lerp(startValue, endValue, keyframeProgress);
    }

    /**
     * Returns the current value at the current progress into the current animation.
     */
    public int getCurrentValue() {
        // Uses the interpolated, not the linear, progress of the current keyframe.
        return computeValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    @Override
    public Integer getValue(Keyframe keyframe, float keyframeProgress) {
        return computeValue(keyframe, keyframeProgress);
    }
}
