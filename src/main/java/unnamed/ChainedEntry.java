/*
 * A read-only map entry that pairs a key with a ValueHolder and carries next and previous links
 * for chaining. Equality and hashing use both parts, and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class ChainedEntry implements Map.Entry {

    public final Object key;

    public final ValueHolder value;

    public ChainedEntry next;

    public ChainedEntry previous;

    public ChainedEntry(KeyRef key, ValueHolder value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public int hashCode() {
        // Neither part is null-checked, so a null key or value throws NullPointerException here.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChainedEntry other)) {
            return false;
        }
        // Keys are compared with equals but values by identity, so two entries whose holders are
        // equal but distinct are unequal.
        return key.equals(other.key) && value == other.value;
    }

    @Override
    public String toString() {
        return 
                key 
                + "="
                + value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        // Returns the holder itself, not anything stored inside it.
        return this.value;
    }
}
