package androidx.core;

/** Lottie's PolystarContent: a star or polygon shape on its layer. */
public class PolystarContent implements Content {
    public final DrawableHost drawable;
    public final RenderLayer layer;
    public final PolystarShape shape;

    /**
     * Keeps all three references; shape is the PolystarShape whose toContent made this content.
     */
    public PolystarContent(DrawableHost drawable, RenderLayer layer, PolystarShape shape) {
        this.drawable = drawable;
        this.layer = layer;
        this.shape = shape;
    }
}
