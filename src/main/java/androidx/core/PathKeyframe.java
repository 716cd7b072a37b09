package androidx.core;

/** Lottie's PathKeyframe: a point keyframe of a motion path. */
public class PathKeyframe extends Keyframe {
    public PathKeyframe(LottieComposition composition, Keyframe keyframe) {
        // Copies the values, ease and frame range of the given keyframe, which must be non-null.
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.ease, keyframe.startFrame, keyframe.endFrame);
    }
}
