package androidx.core;

import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

/**
 * Adds const and lateinit queries on top of mw0.
 */
public interface PropertyDescriptor extends KCallable {

    boolean isConst();

    boolean isLateinit();

    interface a extends KFunction {

    }

}
