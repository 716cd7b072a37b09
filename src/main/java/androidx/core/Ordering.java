package androidx.core;

import java.util.Comparator;

/** Base of the comparators that order values. */
public abstract class Ordering<T> implements Comparator<T> {
}
