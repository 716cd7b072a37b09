package androidx.core;

/** Coil's Transition. */
public interface Transition {
    /** Coil's Transition.Factory; NONE is the factory of no transition. */
    interface Factory {
        /**
         * One shared instance, so every use of NONE is the same object.
         */
        Factory NONE = new Factory() {
        };
    }
}
