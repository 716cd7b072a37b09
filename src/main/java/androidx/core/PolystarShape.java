/*
 * Holds the animated properties of a star or polygon shape as final references set once in the
 * constructor, and its getters return them unchanged. Type maps the numeric shape code to STAR or
 * POLYGON. toContent passes the drawable, the layer and this object to a new PolystarContent,
 * which keeps this shape's properties.
 */
package androidx.core;

/**
 * Immutable description of a star or polygon shape layer; toContent() turns it into a
 * PolystarContent.
 */
public class PolystarShape implements ContentModel {
    public final String name;
    public final FloatAnimatable innerRadius;
    public final FloatAnimatable innerRoundedness;
    public final FloatAnimatable outerRadius;
    /**
     * Position is a general ValueAnimatable, while the other animated properties are float
     * animatables.
     */
    public final ValueAnimatable position;
    public final FloatAnimatable points;
    public final Type type;
    public final FloatAnimatable rotation;
    public final FloatAnimatable outerRoundedness;
    public final boolean hidden;
    public final boolean reversed;

    /**
     * forValue matches input against the numeric codes 1 and 2.
     */
    public enum Type {
        STAR(1),
        POLYGON(2);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * A linear search over the two constants; any code other than 1 or 2, such as 0 or 3,
         * returns null, so callers must handle null.
         */
        public static Type forValue(int value) {
            for (Type shapeType : values()) {
                if (shapeType.value == value) {
                    return shapeType;
                }
            }
            return null;
        }
    }

    /**
     * Each argument is stored as given, with no null checks or copying, so the animatables stay
     * shared with whoever built them.
     */
    public PolystarShape(String name, Type type, FloatAnimatable points, ValueAnimatable position, FloatAnimatable rotation, FloatAnimatable innerRadius, FloatAnimatable outerRadius, FloatAnimatable innerRoundedness, FloatAnimatable outerRoundedness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    /**
     * Each call creates a new PolystarContent that refers to this same shape.
     */
    @Override // androidx.core.ContentModel
    public Content toContent(DrawableHost drawable, LottieComposition composition, RenderLayer layer) {
        // The composition argument is not used; only the drawable, the layer and this shape reach
        // PolystarContent.
        return new PolystarContent(drawable, layer, this);
    }

    public FloatAnimatable getInnerRadius() {
        return innerRadius;
    }

    public FloatAnimatable getInnerRoundedness() {
        return innerRoundedness;
    }

    public String getName() {
        return name;
    }

    public FloatAnimatable getOuterRadius() {
        return outerRadius;
    }

    public FloatAnimatable getOuterRoundedness() {
        return outerRoundedness;
    }

    public FloatAnimatable getPoints() {
        return points;
    }

    public ValueAnimatable getPosition() {
        return position;
    }

    public FloatAnimatable getRotation() {
        return rotation;
    }

    public Type getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReversed() {
        return reversed;
    }
}
