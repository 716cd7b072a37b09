package androidx.core;

/**
 * The key an adapter's signal store is made for.
 */
public class SdkKey {
    public final String value;

    /**
     * Keeps the text as given, with no check made on it.
     */
    public SdkKey(String value) {
        this.value = value;
    }
}
