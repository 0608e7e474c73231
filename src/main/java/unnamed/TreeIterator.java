/*
 * Iterates the id1 leaves of a tree of gg2 branches in order, descending through each branch's o
 * child before its p child. The constructor pushes every branch on the path down o links to the
 * first leaf. Each next returns the pending leaf, then pops a branch and descends into its p child
 * and along o again until it finds a leaf whose n array is not empty. The very first leaf is
 * returned even when its n array is empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;

public final class TreeIterator implements Iterator {
   public final Stack stack = new Stack<>();
   public id1 nextNode;

   public TreeIterator(wl root) {
      gg2 branch;
      for (; root instanceof gg2; root = branch.o) {
         branch = (gg2)root;
         this.stack.push(branch);
      }

      this.nextNode = (id1)root;
   }

   // Returns the current leaf and advances to the next non-empty leaf
   @Override
   public final id1 next() {
      id1 current = this.nextNode;
      id1 found = null;
      if (current != null) {
         while (true) {
            Stack stack = this.stack;
            if (stack.isEmpty()) {
               break;
            }
            wl piece;
            gg2 branch;
            for (piece = ((gg2)stack.pop()).p; piece instanceof gg2; piece = branch.o) {
               branch = (gg2)piece;
               stack.push(branch);
            }

            id1 leaf = (id1)piece;
            if (leaf.n.length != 0) {
               found = leaf;
               break;
            }
         }

         // When the stack runs out before a non-empty leaf turns up, nextNode becomes null and
         // hasNext returns false.
         this.nextNode = found;
         return current;
      }
      IllegalStateReporter.l();
      return null;
   }

   @Override
   public final boolean hasNext() {
      return this.nextNode != null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
