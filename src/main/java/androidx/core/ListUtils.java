package androidx.core;

import java.util.Collections;
import java.util.List;

public abstract class ListUtils extends AbstractListBase {
  public static final void reverseInPlace(List<?> list) {
    // Rejects a null list before reversing; the list must support element replacement.
    Intrinsics.checkNotNullParameter(list, "<this>");
    Collections.reverse(list);
  }

}
