package androidx.core;

import java.io.IOException;

/**
 * Holds the error that an asset data source throws.
 */
public final class AssetSource {
    /**
     * Carries no message or cause of its own.
     */
    public static final class AssetSourceException extends IOException {
    }
}
