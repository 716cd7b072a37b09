package androidx.core;

import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

/**
 * Adds const and lateinit queries on top of KCallable.
 */
public interface KProperty extends KCallable {

    /**
     * isConst and isLateinit report the property's const and lateinit modifiers.
     */
    boolean isConst();

    boolean isLateinit();

    interface Getter extends KFunction {

    }

}
