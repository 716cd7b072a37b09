package androidx.core;

import java.io.Closeable;

public abstract class CloseableDispatcher extends TaskDispatcher implements Closeable {

    public static final Key key = new Key(null);

    public static final class Key extends ContextKeyBase {
        public Key(ConstructorMarker marker) {
            this();
        }

        /**
         * Registered under TaskDispatcher.Key, with KeyCaster narrowing matching elements to this
         * type.
         */
        public Key() {
            super(TaskDispatcher.Key, KeyCaster.instance);
        }

    }
}
