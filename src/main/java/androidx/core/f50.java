package androidx.core;

/**
 * Context that carries failure b and forwards every operation to c. plus and minusKey return c's
 * results, so b is dropped from them.
 */
public final class f50 implements hu {
    public final Throwable b;
    public final hu c;

    @Override // androidx.core.hu
    public Object fold(Object obj, ni0 operation) {
        return this.c.fold(obj, operation);
    }

    @Override // androidx.core.hu
    public hu.b get(hu.c key) {
        return this.c.get(key);
    }

    @Override // androidx.core.hu
    public hu minusKey(hu.c key) {
        return this.c.minusKey(key);
    }

    @Override // androidx.core.hu
    public hu plus(hu context) {
        return this.c.plus(context);
    }

    public f50(Throwable failure, hu context) {
        this.b = failure;
        this.c = context;
    }
}
