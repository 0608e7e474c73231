/*
 * Builds an iterator over source according to kind. Kind 0 treats source as an object array, 1
 * wraps in na0 the iterator returned by a Direction's a(), and any other value uses an nn2's own
 * iterator. A source of the wrong type fails with ClassCastException on each call.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Iterable, j11 {
   public final int kind;
   public final Object source;

   public MultiIterable(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            return ComposeUtils2.createArrayWrapper((Object[])source);
         case 1:
            return new na0((Iterator)((Direction)source).a());
         default:
            return ((nn2)source).iterator();
      }
   }
}
