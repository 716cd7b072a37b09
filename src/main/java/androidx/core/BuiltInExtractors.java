package androidx.core;

/**
 * The extractor that the player has built in.
 */
public final class BuiltInExtractors implements ContainerExtractor {
    public static ContainerExtractor[] create() {
        // A one-element array holding a new instance on every call.
        return new ContainerExtractor[] {new BuiltInExtractors()};
    }
}
