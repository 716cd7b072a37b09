/*
 * Point animation made from two float animations, one for each axis. setProgress pushes the same
 * progress into both, caches their values in defaultPoint and then notifies listeners. getValue
 * builds the point in resultPoint, replacing a coordinate with its value callback's result when
 * that callback is set and its axis has a current keyframe. The base class gets an empty keyframe
 * list, so values come only from the axis animations. resultPoint is reused, so every call returns
 * the same mutable PointF.
 */
package androidx.core;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointAnimatable extends KeyframeAnimation {
    public final PointF defaultPoint = new PointF();
    public LottieValueCallback xValueCallback;
    public final KeyframeAnimation xAnimation;
    public LottieValueCallback yValueCallback;
    public final KeyframeAnimation yAnimation;
    public final PointF resultPoint = new PointF();

    public SplitPointAnimatable(KeyframeAnimation animationX, KeyframeAnimation animationY) {
        super(Collections.emptyList());
        this.xAnimation = animationX;
        this.yAnimation = animationY;
        // Syncing both axes with the base progress here fills defaultPoint before the first read.
        setProgress(getProgress());
    }

    @Override // androidx.core.KeyframeAnimation
    public void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        // Both axis animations must produce Float values, or these casts fail.
        this.defaultPoint.set(((Float) this.xAnimation.getValue()).floatValue(), ((Float) this.yAnimation.getValue()).floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            ((KeyframeAnimation.Listener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override // androidx.core.KeyframeAnimation
    public PointF computeValue(Keyframe frame, float keyframeProgress) {
        Float x = null;
        Float y = null;
        if (this.xValueCallback != null) {
            Keyframe xKeyframe = this.xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xProgress = this.xAnimation.getKeyframeProgress();
                Float endFrame = xKeyframe.endFrame;
                float startFrame = xKeyframe.startFrame;
                // A null endFrame gives the span zero length by using startFrame for both ends;
                // keyframeProgress fills two arguments and the axis's own keyframe progress goes
                // last.
                x = (Float) this.xValueCallback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) xKeyframe.startValue, (Float) xKeyframe.endValue, keyframeProgress, keyframeProgress, xProgress);
            }
        }
        if (this.yValueCallback != null) {
            Keyframe yKeyframe = this.yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yProgress = this.yAnimation.getKeyframeProgress();
                Float endFrame = yKeyframe.endFrame;
                float startFrame = yKeyframe.startFrame;
                y = (Float) this.yValueCallback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) yKeyframe.startValue, (Float) yKeyframe.endValue, keyframeProgress, keyframeProgress, yProgress);
            }
        }
        // Each coordinate falls back to defaultPoint on its own: a callback result of 5 for x, no
        // y callback and defaultPoint (1, 2) give (5, 2).
        if (x == null) {
            this.resultPoint.set(this.defaultPoint.x, 0.0f);
        } else {
            this.resultPoint.set(x.floatValue(), 0.0f);
        }
        if (y == null) {
            this.resultPoint.set(this.resultPoint.x, this.defaultPoint.y);
        } else {
            this.resultPoint.set(this.resultPoint.x, y.floatValue());
        }
        return this.resultPoint;
    }

    public void setXValueCallback(LottieValueCallback xValueCallback) {
        // The previous callback is detached from this animation before the new one is attached;
        // passing null only detaches.
        LottieValueCallback previous = this.xValueCallback;
        if (previous != null) {
            previous.setAnimation(null);
        }
        this.xValueCallback = xValueCallback;
        if (xValueCallback != null) {
            xValueCallback.setAnimation(this);
        }
    }

    public void setYValueCallback(LottieValueCallback yValueCallback) {
        LottieValueCallback previous = this.yValueCallback;
        if (previous != null) {
            previous.setAnimation(null);
        }
        this.yValueCallback = yValueCallback;
        if (yValueCallback != null) {
            yValueCallback.setAnimation(this);
        }
    }

    @Override // androidx.core.KeyframeAnimation
    public PointF getValue() {
        // Passes a null frame and progress 0, since the base animation holds no keyframes.
        return computeValue(null, 0.0f);
    }
}
