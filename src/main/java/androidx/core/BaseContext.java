/*
 * Empty abstract base; the marker constructor only delegates to the default one.
 */
package androidx.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseContext {
   public BaseContext() {
   }

   public BaseContext(DefaultConstructorMarker marker) {
      this();
   }
}
