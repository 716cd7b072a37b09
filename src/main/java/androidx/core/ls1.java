package androidx.core;

/** Lottie's PolystarContent under its short name: a star or polygon shape on its layer. */
public class ls1 implements is {
    public final u31 drawable;
    public final ag layer;
    public final ms1 shape;

    public ls1(u31 drawable, ag layer, ms1 shape) {
        this.drawable = drawable;
        this.layer = layer;
        this.shape = shape;
    }
}
