package androidx.core;

/**
 * The placement an ad is loaded for; its id is also the AdMob ad unit.
 */
public class AdSlot {
    /**
     * The id is fixed at construction; null is not checked.
     */
    private final String id;

    public AdSlot(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
