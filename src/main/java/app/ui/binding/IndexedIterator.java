/*
 * Adapts any iterator so that it yields each element paired with its zero-based position, counting
 * positions in a public mutable field. Removal always throws. Passing the int range is reported by
 * CollectionsKt.throwIndexOverflow before the next element is fetched.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class IndexedIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {
   @NonNull
   public final Iterator<T> iterator;
   public int index;

   public IndexedIterator(@NonNull Iterator<? extends T> iterator) {
      super();
      Intrinsics.checkNotNullParameter(iterator, "iterator");
      this.iterator = (Iterator)iterator;
   }

   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @NonNull
   public final IndexedValue<T> next() {
      // The index advances before the overflow check and before next() is called, so it has
      // already moved on even if the underlying next() throws.
      int current = this.index++;
      // index++ wraps to a negative value after Integer.MAX_VALUE, which is how overflow is
      // detected here.
      if (current < 0) {
         CollectionsKt.throwIndexOverflow();
      }
      Object value = this.iterator.next();

      return new IndexedValue(current, value);
   }
}
