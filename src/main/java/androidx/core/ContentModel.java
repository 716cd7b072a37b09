package androidx.core;

/** Lottie's ContentModel: a model that makes its drawable content, or null if it draws nothing. */
public interface ContentModel {
    /**
     * Callers must handle a null result, meaning nothing to draw.
     */
    Content toContent(DrawableHost drawable, LottieComposition composition, RenderLayer layer);
}
