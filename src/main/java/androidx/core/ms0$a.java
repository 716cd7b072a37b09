package androidx.core;

/**
 * Factory for the lazy singleton; superclass argument 0 is the number of parameters invoke takes.
 */
public final class ms0$a extends sx0 implements xh0 {
    public static final ms0$a b = new ms0$a();

    public ms0$a() {
        super(0);
    }

    @Override // androidx.core.xh0
    public final ms0 invoke() {
        return new ms0(null);
    }
}
