/*
 * An immutable value that holds how a shape's outline is drawn. Width, dash offset, colour and
 * opacity are animated, while the cap, the join and the miter limit are fixed. The constructor
 * only stores what it is given.
 */
package androidx.core;

import java.util.List;

/** Lottie's ShapeStroke: a stroke's color, width, opacity, dash pattern, cap, join and miter limit. */
public class ShapeStroke {
    public enum LineCap { BUTT, ROUND, SQUARE }

    public enum LineJoin { MITER, ROUND, BEVEL }

    public final String name;
    public final FloatAnimatable dashOffset;
    /**
     * A raw List that the constructor stores without checking its element type.
     */
    public final List lineDashPattern;
    public final ColorAnimatable color;
    public final IntAnimatable opacity;
    public final FloatAnimatable width;
    public final LineCap capType;
    public final LineJoin joinType;
    /**
     * A plain float, so unlike width and dashOffset it does not change over time.
     */
    public final float miterLimit;
    public final boolean hidden;

    /**
     * Makes no null checks, so any field can hold null if null is passed in.
     */
    public ShapeStroke(String name, FloatAnimatable dashOffset, List lineDashPattern, ColorAnimatable color, IntAnimatable opacity,
            FloatAnimatable width, LineCap capType, LineJoin joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.lineDashPattern = lineDashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
