package androidx.core;

/**
 * Immutable description of a star or polygon shape layer; a() turns it into an ls1 content object.
 */
public class ms1 implements kt {
    public final String a;
    public final s8 f;
    public final s8 h;
    public final s8 g;
    public final g9 d;
    public final s8 c;
    public final a b;
    public final s8 e;
    public final s8 i;
    public final boolean j;
    public final boolean k;

    public enum a {
        STAR(1),
        POLYGON(2);

        public final int b;

        a(int value) {
            this.b = value;
        }

        /**
         * Returns null for a value that matches no shape type, so callers must handle an unknown
         * type.
         */
        public static a b(int value) {
            for (a shapeType : values()) {
                if (shapeType.b == value) {
                    return shapeType;
                }
            }
            return null;
        }
    }

    /**
     * Constructor arguments are not stored in field-name order; the getters below map b() to
     * points, c() to outer radius and e() to inner radius.
     */
    public ms1(String name, a type, s8 position, g9 shapeModel, s8 rotation, s8 points, s8 innerRadius, s8 outerRadius, s8 roundedness, boolean hidden, boolean reversed) {
        this.a = name;
        this.b = type;
        this.c = position;
        this.d = shapeModel;
        this.e = rotation;
        this.f = points;
        this.g = innerRadius;
        this.h = outerRadius;
        this.i = roundedness;
        this.j = hidden;
        this.k = reversed;
    }

    @Override // androidx.core.kt
    public is a(u31 lottieDrawable, v21 layer, ag model) {
        // The layer argument is not used; only the drawable, the model and this shape reach ls1.
        return new ls1(lottieDrawable, model, this);
    }

    public s8 b() {
        return f;
    }

    public s8 c() {
        return h;
    }

    public String d() {
        return a;
    }

    public s8 e() {
        return g;
    }

    public s8 f() {
        return i;
    }

    public s8 g() {
        return c;
    }

    public g9 h() {
        return d;
    }

    public s8 i() {
        return e;
    }

    public a j() {
        return b;
    }

    public boolean k() {
        return j;
    }

    public boolean l() {
        return k;
    }
}
