/*
 * A live view of a MapBuilder's values. Reads, iteration, clear and single removal all go straight
 * to the backing builder, so changes show on both sides. Adding is refused, because a value cannot
 * be inserted without a key. Bulk removal and retention first call backing.checkIsMutable, then
 * reuse the inherited iterator-based logic.
 */
package androidx.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.AbstractMutableCollection;
import kotlin.jvm.internal.Intrinsics;

public final class MapValuesCollection extends AbstractMutableCollection {
   public final MapBuilder backing;

   public MapValuesCollection(MapBuilder backing) {
      super();
      Intrinsics.checkNotNullParameter(backing, "backing");
      this.backing = backing;
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
   }

   @Override
   public void clear() {
      this.backing.clear();
   }

   @Override
   public boolean contains(Object element) {
      return this.backing.containsValue(element);
   }

   /**
    * Backs the Kotlin size property; it equals the entry count of the map, since each entry holds
    * exactly one value.
    */
   @Override
   public int getSize() {
      return this.backing.size();
   }

   @Override
   public boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public Iterator iterator() {
      return this.backing.valuesIterator();
   }

   @Override
   public boolean remove(Object element) {
      return this.backing.removeValue(element);
   }

   @Override
   public boolean removeAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // backing.checkIsMutable() runs before the inherited bulk removal, which then removes through iterator or
      // remove.
      this.backing.checkIsMutable();
      return super.removeAll(elements);
   }

   @Override
   public boolean retainAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // As in removeAll, the mutability check runs before the inherited retain logic walks any
      // element.
      this.backing.checkIsMutable();
      return super.retainAll(elements);
   }
}
