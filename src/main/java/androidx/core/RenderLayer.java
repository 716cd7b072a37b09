package androidx.core;

/** Lottie's BaseLayer: the layer that content draws into. */
public class RenderLayer {
}
