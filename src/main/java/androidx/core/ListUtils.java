/*
 * Provides static list helpers: an in-place reversal that rejects a null list, and an accumulator
 * whose value grows from null to a single object and then to an ArrayList as objects are appended.
 * Every result passes through unwrap, which returns its argument unchanged.
 */
package androidx.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListUtils extends AbstractListBase {
  public static final void reverseInPlace(List<?> list) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Collections.reverse(list);
  }

    /**
     * For example, append(null, a) returns a, append(a, b) returns a new list [a, b], and append
     * of that list with c adds c to the same list, so callers must keep the returned value.
     */
    public static final Object append(Object obj, Object obj2) {
        if (obj == null) {
            return unwrap(obj2);
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return unwrap(obj);
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return unwrap(arrayList);
    }

    public static Object unwrap$default(Object obj, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask marks the argument as omitted, making it null.
        if ((mask & 1) != 0) {
            obj = null;
        }
        return unwrap(obj);
    }

    public static Object unwrap(Object obj) {
        return obj;
    }
}
