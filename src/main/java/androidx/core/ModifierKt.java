/*
 * Chains Compose modifiers. then skips the empty Modifier.Companion and otherwise wraps both
 * modifiers in a CombinedModifier; combine simply calls then.
 */
package androidx.core;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public abstract class ModifierKt {
   public static Modifier then(Modifier modifier, Modifier other) {
      Intrinsics.checkNotNullParameter(other, "other");
      Modifier result;
      // Appending the empty modifier returns the receiver unchanged rather than allocating a
      // wrapper.
      if (other == Modifier.Companion) {
         result = modifier;
      } else {
         result = new CombinedModifier(modifier, other);
      }

      return result;
   }

   public static Modifier combine(Modifier modifier, Modifier other) {
      return then(modifier, other);
   }
}
