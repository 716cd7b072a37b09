package androidx.core;

/**
 * Holds the animatable transform properties of a layer. Any of them may be null; the no-argument
 * constructor leaves every one unset.
 */
public class RenderConfig implements ContentModel {
    public final PathAnimatable fill;
    public final ValueAnimatable transform;
    public final ScaleAnimatable stroke;
    public final FloatAnimatable dashes;
    public final IntAnimatable opacity;
    public final FloatAnimatable position;
    public final FloatAnimatable scale;
    public final FloatAnimatable rotation;
    public final FloatAnimatable anchor;



    public RenderConfig() {
        this(null, null,null, null, null, null, null, null, null);
    }

    public RenderConfig(PathAnimatable fill, ValueAnimatable transform, ScaleAnimatable stroke,
                                FloatAnimatable dashes, IntAnimatable opacity, FloatAnimatable position, FloatAnimatable scale, FloatAnimatable rotation, FloatAnimatable anchor) {
        this.fill = fill;
        this.transform = transform;
        this.stroke = stroke;
        this.dashes = dashes;
        this.opacity = opacity;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.anchor = anchor;
    }

    /**
     * Returns null, so this model contributes no drawable content of its own.
     */
    @Override
    public Content toContent(DrawableHost transform, Composition rsc, RenderLayer layer) {
        return null;
    }

    /**
     * Each call builds a new TransformAnimation over this config; nothing is cached.
     */
    public TransformAnimation createNode() {
        return new TransformAnimation(this);
    }


    public PathAnimatable getFill() {
        return fill;
    }

    public FloatAnimatable getScale() {
        return scale;
    }

    public IntAnimatable getOpacity() {
        return opacity;
    }

    public ValueAnimatable getTransform() {
        return transform;
    }

    public FloatAnimatable getDashes() {
        return dashes;
    }

    public ScaleAnimatable getStroke() {
        return stroke;
    }

    public FloatAnimatable getRotation() {
        return rotation;
    }

    public FloatAnimatable getAnchor() {
        return anchor;
    }

    public FloatAnimatable getPosition() {
        return position;
    }
}
