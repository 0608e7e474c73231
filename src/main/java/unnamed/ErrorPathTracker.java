/*
 * Keeps a stack of Binding entries while an AdapterRegistry looks up adapters, so that a failure
 * can be reported with the chain of types and names that led to it. withPath decorates only the
 * first exception it is given. Each pop removes the newest stack entry. When the stack becomes
 * empty, pop removes the registry's lookupState and, if asked, publishes the pending bindings'
 * adapters into the shared cache.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ErrorPathTracker {
    public boolean reported;
    public final AdapterRegistry registry;
    public final ArrayList pending = new ArrayList();
    public final ArrayDeque stack = new ArrayDeque();

    public ErrorPathTracker(final AdapterRegistry context) {
        this.registry = context;
    }

    public final IllegalArgumentException withPath(IllegalArgumentException illegalArgumentException) {
        // reported makes this a one-time step: later calls return their argument unchanged, so an
        // exception passing out through outer levels isn't decorated twice.
        if (!this.reported) {
            this.reported = true;
            final ArrayDeque bindings = this.stack;
            // A stack holding only one unnamed binding leaves the message untouched, and any other
            // stack, including an empty one, gets a new wrapping exception.
            if (bindings.size() != 1 || ((Binding) bindings.getFirst()).name != null) {
                final StringBuilder sb = new StringBuilder(illegalArgumentException.getMessage());
                // ArrayDeque's descendingIterator runs from last to first, and pop removes from
                // the end, so the innermost binding is listed first and each later "for" line is
                // one level further out.
                final Iterator descendingIterator = bindings.descendingIterator();
                while (descendingIterator.hasNext()) {
                    final Binding binding = (Binding) descendingIterator.next();
                    sb.append("\nfor ");
                    final Type type = binding.type;
                    final String name = binding.name;
                    sb.append(type);
                    if (name != null) {
                        sb.append(' ');
                        sb.append(name);
                    }
                }
                // The original exception is kept as the cause, so its stack trace is not lost.
                return new IllegalArgumentException(sb.toString(), illegalArgumentException);
            }
        }
        return illegalArgumentException;
    }

    public final void pop(final boolean b) {
        this.stack.removeLast();
        if (!this.stack.isEmpty()) {
            return;
        }
        this.registry.lookupState.remove();
        // When false, the pending bindings are not published, and only the stack entry and
        // lookupState are cleared.
        if (b) {
            synchronized (this.registry.cache) {
                for (int size = this.pending.size(), i = 0; i < size; ++i) {
                    final Binding binding = (Binding) this.pending.get(i);
                    // put returns any adapter already stored for the key. That earlier adapter is
                    // put back and the binding is pointed at it, so the first adapter cached for a
                    // key wins and every binding ends up sharing it.
                    final Adapter adapter = (Adapter) this.registry.cache.put(binding.key, binding.adapter);
                    if (adapter != null) {
                        binding.adapter = adapter;
                        this.registry.cache.put(binding.key, adapter);
                    }
                }
            }
        }
    }
}
