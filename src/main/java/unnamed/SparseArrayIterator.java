package unnamed;

import java.util.Iterator;

/**
 * Iterates over the non-null entries of a SparseStore's values array in index order, skipping
 * nulls. hasNext finds the next entry lazily through advance and caches it. next hands out the
 * cached entry and resets the state, so the following hasNext scans again.
 */
public final class SparseArrayIterator implements Iterator<Object>, MappedMarker {
   // 0: not computed yet, 1: next element ready, 2: done, 3: failed
   public int state;
   public final SparseStore source;
   public Object next;
   public int index;

   public SparseArrayIterator(SparseStore sparseStore) {
      this.source = sparseStore;
      this.index = -1;
   }

   public final boolean advance() {
      // The state is set to failed first, so an exception thrown during the scan leaves the
      // iterator failed.
      this.state = 3;

      Object[] values;
      int position;
      do {
         // The values array is re-read on each step. With [a, null, b] and index 0, the loop
         // passes the null at 1 and stops at 2, yielding b.
         position = this.index + 1;
         this.index = position;
         values = this.source.values;
      } while (position < values.length && values[position] == null);

      if (position >= values.length) {
         this.state = 2;
         return false;
      } else {
         Object value = values[position];
         this.next = value;
         this.state = 1;
         return this.state == 1;
      }
   }

   @Override
   public final boolean hasNext() {
      int current = this.state;
      if (current != 0) {
         if (current == 1) {
            return true;
         } else {
            if (current == 2) {
               return false;
            }

            ErrorReporter.report("hasNext called when the iterator is in the FAILED state.");
            return false;
         }
      } else {
         return this.advance();
      }
   }

   @Override
   public final Object next() {
      int current = this.state;
      if (current == 1) {
         this.state = 0;
         return this.next;
      } else if (current == 2 || !this.advance()) {
         IllegalStateReporter.reportUnexpected();
         return null;
      } else {
         this.state = 0;
         return this.next;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
