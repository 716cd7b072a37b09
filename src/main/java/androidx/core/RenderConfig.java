/*
 * Immutable set of animatable transform properties covering anchor, position, scale, rotation,
 * opacity and skew, each readable through a getter. createAnimation turns the set into a
 * TransformAnimation. As content the set produces nothing drawable, because toContent returns
 * null.
 */
package androidx.core;

public class RenderConfig implements ContentModel {
    public final PathAnimatable anchorPoint;
    public final ValueAnimatable position;
    public final ScaleAnimatable scale;
    public final FloatAnimatable rotation;
    public final IntAnimatable opacity;
    public final FloatAnimatable startOpacity;
    public final FloatAnimatable endOpacity;
    public final FloatAnimatable skew;
    public final FloatAnimatable skewAngle;



    public RenderConfig() {
        // Leaves all nine properties null, so any code reading this config must allow for a
        // missing property.
        this(null, null,null, null, null, null, null, null, null);
    }

    public RenderConfig(PathAnimatable anchorPoint, ValueAnimatable position, ScaleAnimatable scale,
                                FloatAnimatable rotation, IntAnimatable opacity, FloatAnimatable startOpacity, FloatAnimatable endOpacity, FloatAnimatable skew, FloatAnimatable skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public Content toContent(DrawableHost drawable, LottieComposition composition, RenderLayer layer) {
        // Always null, so this model adds no drawable content to a layer.
        return null;
    }

    /**
     * Each call builds a new TransformAnimation from this config instead of sharing one instance.
     */
    public TransformAnimation createAnimation() {
        return new TransformAnimation(this);
    }


    public PathAnimatable getAnchorPoint() {
        return anchorPoint;
    }

    public FloatAnimatable getEndOpacity() {
        return endOpacity;
    }

    public IntAnimatable getOpacity() {
        return opacity;
    }

    public ValueAnimatable getPosition() {
        return position;
    }

    public FloatAnimatable getRotation() {
        return rotation;
    }

    public ScaleAnimatable getScale() {
        return scale;
    }

    public FloatAnimatable getSkew() {
        return skew;
    }

    public FloatAnimatable getSkewAngle() {
        return skewAngle;
    }

    public FloatAnimatable getStartOpacity() {
        return startOpacity;
    }
}
