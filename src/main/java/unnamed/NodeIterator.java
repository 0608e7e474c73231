/*
 * Walks a linked chain of fh2 nodes from a start node up to and including an end node, which is
 * held in the field first. It follows o links when direction is 0 and p links otherwise. onRemoved
 * keeps the walk valid when a node is unlinked during iteration: it moves the end marker one step
 * back and the cursor one step ahead.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends hh2 implements Iterator {
   public final int direction;
   public fh2 first;
   public fh2 current;

   public NodeIterator(fh2 start, fh2 end, int direction) {
      super();
      this.direction = direction;
      this.first = end;
      this.current = start;
   }

   @Override
   public final void onRemoved(fh2 node) {
      // When the removed node is both the cursor and the end, nothing is left to visit, so both
      // are cleared.
      if (this.first == node && node == this.current) {
         this.current = null;
         this.first = null;
      }
      fh2 first = this.first;
      if (first == node) {
         // Step the end marker backwards, against the iteration direction
         fh2 previous;
         switch (this.direction) {
            case 0:
               previous = first.p;
               break;
            default:
               previous = first.o;
               break;
         }
         this.first = previous;
      }
      fh2 current = this.current;
      if (current == node) {
         fh2 end = this.first;
         // The cursor moves past the removed node unless that node was the end, in which case the
         // walk ends.
         this.current = (current != end && end != null) ? getNeighbor(current) : null;
      }
   }

   public final fh2 getNeighbor(fh2 node) {
      switch (this.direction) {
         case 0:
            return node.o;
         default:
            return node.p;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.current != null;
   }

   @Override
   public final Object next() {
      fh2 result = this.current;
      fh2 end = this.first;
      // When the end node is reached, or the end has been cleared, this node is returned last and
      // current becomes null, so hasNext turns false.
      this.current = (result != end && end != null) ? getNeighbor(result) : null;
      return result;
   }
}
