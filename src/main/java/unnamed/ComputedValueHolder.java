/*
 * Wraps a DbBlock and resolves to whatever that block returns when invoked with the given
 * ValueScope. Equality, hash code and text all delegate to the block, so two holders are equal
 * exactly when their blocks are equal.
 */
package unnamed;

public final class ComputedValueHolder implements Definition {

    public final DbBlock compute;

    @Override
    public final Object resolve(ValueScope storageManager) {
        return this.compute.invoke(storageManager);
    }

    @Override
    public final boolean equals(Object other) {
        // A holder is equal to itself without comparing blocks; any other object must be a
        // ComputedValueHolder whose block is equal.
        if (this != other) {
            if (other instanceof ComputedValueHolder) {
                ComputedValueHolder other2 = (ComputedValueHolder) other;
                if (!this.compute.equals(other2.compute)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ')';
    }

    public ComputedValueHolder(DbBlock compute) {
        this.compute = compute;
    }
}
