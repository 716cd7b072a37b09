package androidx.core;

/** Lottie's ContentModel under its short name. */
public interface kt {
    is a(u31 drawable, v21 composition, ag layer);
}
