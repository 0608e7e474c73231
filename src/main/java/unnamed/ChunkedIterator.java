/*
 * Walks a Tree by pulling nodes from a TreeIterator and wrapping each one in a Chunk, yielding
 * chunk values until the tree's size count runs out.
 */
package unnamed;

import java.util.Iterator;

public final class ChunkedIterator implements Iterator {

    public final TreeIterator sourceIterator;
    public Chunk currentChunk;
    public int remaining;

    public ChunkedIterator(Tree source) {
        sourceIterator = new TreeIterator(source);
        Node first = sourceIterator.next();
        currentChunk = new Chunk(first);
        remaining = source.size;
    }

    @Override
    public boolean hasNext() {
        // Ends on the count taken from source.size, not on the state of the chunks or of
        // sourceIterator.
        return remaining > 0;
    }

    @Override
    public Object next() {
        if (!currentChunk.hasNext()) {

            // Moves to the next node only when the current chunk reports no more values.
            Node fresh = sourceIterator.next();
            currentChunk = new Chunk(fresh);
        }
        remaining--;
        return currentChunk.value();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
