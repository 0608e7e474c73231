/*
 * Finds a value adapter for a type and a set of annotations by asking an ordered list of
 * factories, with the caller's factories ahead of the built-in ones, and keeps the first non-null
 * answer. A shared cache is checked first, keyed by the canonical type plus the set when the set
 * is non-empty. Each thread keeps its own stack and chain of lookups in progress. A factory that
 * asks the registry for a type already being resolved gets the pending entry back instead of
 * recursing without end. Every lookup that misses the cache ends with a call to finish on that
 * per-thread state, passing true only on success.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class AdapterRegistry {
    /**
     * Read under a lock on the map itself; a key is either a bare canonical type or a two-element
     * list of type and annotation set.
     */
    public final LinkedHashMap cache;
    public final List factories;
    /**
     * Holds one LookupStack per thread, created on that thread's first cache miss.
     */
    public final ThreadLocal lookupState;
    public static final ArrayList DEFAULT_FACTORIES;

    static {
        // Factories are tried in list order, so the class-based factory, added last, is reached
        // only when every earlier one returns null.
        DEFAULT_FACTORIES = new ArrayList(5);
        DEFAULT_FACTORIES.add(StandardAdapters.FACTORY);
        DEFAULT_FACTORIES.add(CollectionAdapters.FACTORY);
        DEFAULT_FACTORIES.add(ContainerAdapters.MAP_FACTORY);
        DEFAULT_FACTORIES.add(ContainerAdapters.ARRAY_FACTORY);
        DEFAULT_FACTORIES.add(RecordAdapters.FACTORY);
        DEFAULT_FACTORIES.add(ClassAdapters.FACTORY);
    }

    public AdapterRegistry(RegistryBuilder builder) {
        this.lookupState = new ThreadLocal();
        this.cache = new LinkedHashMap();
        ArrayList builderFactories = builder.factories;
        int size = builderFactories.size();
        ArrayList defaults = AdapterRegistry.DEFAULT_FACTORIES;
        ArrayList list = new ArrayList(defaults.size() + size);
        // Builder factories come first, so a caller's factory can take over any type that a
        // built-in one would also handle.
        list.addAll(builderFactories);
        list.addAll(defaults);
        this.factories = Collections.unmodifiableList(list);
    }

    public final ValueAdapter adapter(Type type, Set set, String name) {
        ValueAdapter found = null;
        if (type != null) {
            if (set != null) {
                Type canonical = TypeSupport.canonicalize(type);
                // A wildcard with no lower bound is replaced by its single upper bound, so a "?
                // extends T" request resolves like T; any other upper-bound count goes to
                // Problems.raise, and a wildcard with a lower bound is kept as it is.
                if (canonical instanceof WildcardType) {
                    WildcardType wildcardType = (WildcardType) canonical;
                    if (wildcardType.getLowerBounds().length == 0) {
                        Type[] upperBounds = wildcardType.getUpperBounds();
                        if (upperBounds.length != 1) {
                            Problems.raise();
                            return null;
                        }
                        canonical = upperBounds[0];
                    }
                }
                Object cacheKey;
                if (set.isEmpty()) {
                    cacheKey = canonical;
                } else {
                    // List equality compares element by element, so requests for the same type
                    // with equal sets share one entry; an empty set leaves the key equal to the
                    // bare type.
                    cacheKey = Arrays.asList(new Object[]{canonical, set});
                }
                synchronized (this.cache) {
                    ValueAdapter cached = (ValueAdapter) this.cache.get(cacheKey);
                    if (cached != null) {
                        return cached;
                    }
                }
                LookupStack lookup = (LookupStack) this.lookupState.get();
                if (lookup == null) {
                    lookup = new LookupStack(this);
                    this.lookupState.set(lookup);
                }
                ArrayDeque stack = lookup.stack;
                ArrayList chain = lookup.chain;
                int size = chain.size();
                // A lookup already in progress for the same key means a reentrant request.
                for (int i = 0; i < size; i++) {
                    PendingLookup pending = (PendingLookup) chain.get(i);
                    if (pending.cacheKey.equals(cacheKey)) {
                        stack.add(pending);
                        found = pending.adapter;
                        // If the pending entry's factory has not produced an adapter yet, the
                        // entry itself is returned as the adapter.
                        if (found == null) {
                            found = pending;
                        }
                        break;
                    }
                }
                if (found != null) {
                    lookup.finish(false);
                    return found;
                }
                // The new entry goes on both the chain, which later reentrant calls search, and
                // the stack.
                PendingLookup created = new PendingLookup(canonical, name, cacheKey);
                chain.add(created);
                stack.add(created);
                ValueAdapter result = null;
                try {
                    try {
                        int factoryCount = this.factories.size();
                        for (int i = 0; i < factoryCount; i++) {
                            // A factory may call adapter on this registry again; those nested
                            // calls find the entry pushed above.
                            result = ((AdapterFactory) this.factories.get(i)).create(canonical, set, this);
                            if (result != null) {
                                ((PendingLookup) stack.getLast()).adapter = result;
                                break;
                            }
                        }
                        if (result == null) {
                            throw new IllegalArgumentException("No JsonAdapter for " + TypeSupport.describe(canonical, set));
                        }
                    } catch (IllegalArgumentException e) {
                        // Factory failures and the no-match case are both rewritten by
                        // describeFailure; the exception it returns still passes through the outer
                        // catch, so finish(false) runs for it as well.
                        throw lookup.describeFailure(e);
                    }
                } catch (Throwable e) {
                    lookup.finish(false);
                    throw e;
                }
                // Reached only when some factory returned an adapter.
                lookup.finish(true);
                return result;
            }
            // Reached when set is null; type is checked first, so a call with both arguments null
            // reports the type.
            Intrinsics.throwNullPointer("annotations == null");
            return null;
        }
        Intrinsics.throwNullPointer("type == null");
        return null;
    }
}
