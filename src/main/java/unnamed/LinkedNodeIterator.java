/*
 * Walks a LinkedNodeMap's circular node list from the node after its header round to the header,
 * returning nodes, or their values for variant 1. It checks the map's modCount on each step. After
 * this iterator's own remove, which goes through removeNode, it takes on the new count. remove
 * needs a preceding next and clears lastReturned, so it works once per returned node.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

// Iterates the nodes of a linked map in order; variant 1 yields the node values instead.
public final class LinkedNodeIterator implements Iterator {
    /**
     * Only 1 is special-cased, and any other number yields nodes.
     */
    public final int variant;
    public LinkedNode cursor;
    public LinkedNode lastReturned;
    public int expectedModCount;
    public final LinkedNodeMap sentinel;

    /**
     * Iteration starts after the header sentinel. The modCount captured here is what later changes
     * are checked against.
     */
    public LinkedNodeIterator(LinkedNodeMap map, int i) {
        this.variant = i;
        this.sentinel = map;
        this.cursor = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public final Object nextElement() {
        return nextNode();
    }

    /**
     * The modCount check comes before the cursor moves, so a throw leaves cursor and lastReturned
     * as they were.
     */
    public final LinkedNode nextNode() {
        LinkedNode node = this.cursor;
        LinkedNodeMap map = this.sentinel;
        // Reaching the header again means the ring is exhausted.
        if (node != map.header) {
            // Fails fast if the map changed by any route other than this iterator's remove.
            if (map.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            this.cursor = node.next;
            this.lastReturned = node;
            return node;
        }
        IllegalStateReporter.reportNoElement();
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // For an empty map header.next is the header, so this is false from the start.
        return this.cursor != this.sentinel.header;
    }

    @Override // java.util.Iterator
    public Object next() {
        switch (this.variant) {
            case 1:
                return nextNode().value;
            default:
                return nextElement();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        LinkedNode node = this.lastReturned;
        if (node != null) {
            this.sentinel.removeNode(node, true);
            this.lastReturned = null;
            // This adopts whatever modCount removeNode left, so this removal does not make the
            // next step throw.
            this.expectedModCount = this.sentinel.modCount;
            return;
        }
        // Reached when remove comes before any next or twice after the same next.
        throw new IllegalStateException();
    }
}
