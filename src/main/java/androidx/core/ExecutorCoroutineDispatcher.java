/*
 * Abstract coroutine dispatcher that can also be closed, with one shared context key for looking
 * it up in a coroutine context.
 */
package androidx.core;

import java.io.Closeable;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher implements Closeable {

    public static final Key key = new Key(null);

    public static final class Key extends AbstractCoroutineContextKey {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Registered under CoroutineDispatcher.Key, with KeyCaster narrowing matching elements to this
         * type.
         */
        public Key() {
            super(CoroutineDispatcher.Key, KeyCaster.instance);
        }

    }
}
