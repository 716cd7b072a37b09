package androidx.core;

/** Coil's Transition under its short name. */
public interface wn2 {
    /** Coil's Transition.Factory; b is the factory of no transition. */
    interface a {
        a b = new a() {
        };
    }
}
