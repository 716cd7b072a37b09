package androidx.core;

import android.graphics.PointF;

import java.util.Collections;

/**
 * Combines two float animations into one point: x from the first and y from the second. Each
 * coordinate can be overridden by its value callback.
 */
public class SplitPointAnimatable extends KeyframeAnimation {
    public final PointF defaultPoint = new PointF();
    public ValueCallback xAnimation;
    public final KeyframeAnimation xAnimatable;
    public ValueCallback yAnimation;
    public final KeyframeAnimation yAnimatable;
    public final PointF resultPoint = new PointF();

    public SplitPointAnimatable(KeyframeAnimation animatableX, KeyframeAnimation animatableY) {
        super(Collections.emptyList());
        this.xAnimatable = animatableX;
        this.yAnimatable = animatableY;
        // Syncs both child animations to the inherited progress, so the point is valid right after
        // construction.
        setProgress(getProgress());
    }

    @Override // androidx.core.KeyframeAnimation
    public void setProgress(float f) {
        this.xAnimatable.setProgress(f);
        this.yAnimatable.setProgress(f);
        // defaultPoint is refreshed only here; computeValue reads it and does not query the
        // children's values.
        this.defaultPoint.set(((Float) this.xAnimatable.getValue()).floatValue(), ((Float) this.yAnimatable.getValue()).floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            ((KeyframeAnimation.Listener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override // androidx.core.KeyframeAnimation
    public PointF computeValue(Keyframe frame, float keyframeProgress) {
        Float x = null;
        Float y = null;
        if (this.xAnimation != null) {
            Keyframe xKeyframe = this.xAnimatable.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xProgress = this.xAnimatable.getKeyframeProgress();
                Float endFrame = xKeyframe.endFrame;
                ValueCallback callback = this.xAnimation;
                float startFrame = xKeyframe.startFrame;
                // The same progress is passed twice. A keyframe without an end frame uses its
                // start frame as the end.
                x = (Float) callback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) xKeyframe.startValue, (Float) xKeyframe.endValue, keyframeProgress, keyframeProgress, xProgress);
            }
        }
        if (this.yAnimation != null) {
            Keyframe yKeyframe = this.yAnimatable.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yProgress = this.yAnimatable.getKeyframeProgress();
                Float endFrame = yKeyframe.endFrame;
                ValueCallback callback = this.yAnimation;
                float startFrame = yKeyframe.startFrame;
                y = (Float) callback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) yKeyframe.startValue, (Float) yKeyframe.endValue, keyframeProgress, keyframeProgress, yProgress);
            }
        }
        // A coordinate without a callback, or without a current keyframe, falls back to
        // defaultPoint.
        if (x == null) {
            this.resultPoint.set(this.defaultPoint.x, 0.0f);
        } else {
            this.resultPoint.set(x.floatValue(), 0.0f);
        }
        if (y == null) {
            PointF pointF = this.resultPoint;
            pointF.set(pointF.x, this.defaultPoint.y);
        } else {
            PointF pointF2 = this.resultPoint;
            pointF2.set(pointF2.x, y.floatValue());
        }
        return this.resultPoint;
    }

    public void setXAnimation(ValueCallback xAnimation) {
        // The old callback is detached before the new one is attached, so a replaced callback no
        // longer points at this animation.
        ValueCallback previous = this.xAnimation;
        if (previous != null) {
            previous.setAnimation(null);
        }
        this.xAnimation = xAnimation;
        if (xAnimation != null) {
            xAnimation.setAnimation(this);
        }
    }

    public void setYAnimation(ValueCallback yAnimation) {
        ValueCallback previous = this.yAnimation;
        if (previous != null) {
            previous.setAnimation(null);
        }
        this.yAnimation = yAnimation;
        if (yAnimation != null) {
            yAnimation.setAnimation(this);
        }
    }

    @Override // androidx.core.KeyframeAnimation
    public PointF getValue() {
        // Ignores keyframes; the result depends only on defaultPoint and the callbacks.
        return computeValue(null, 0.0f);
    }
}
