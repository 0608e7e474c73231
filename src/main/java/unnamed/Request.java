/*
 * Value object for a selection handle made of the handle mode, a packed position, an anchor and a
 * visibility flag. equals compares handle and anchor by identity, the position through
 * Offsets.isSame and visible directly. hashCode folds the same four fields with the multiplier 31,
 * and toString prints the position through Offsets.format under the label SelectionHandleInfo.
 */
package unnamed;

public final class Request {
    public final Mode handle;
    public final long position;
    public final Priority anchor;
    public final boolean visible;

    public Request(Mode handle, long position, Priority anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof Request) {
                Request other = (Request) that;
                if (this.handle == other.handle && Offsets.isSame(this.position, other.position)
                        && this.anchor == other.anchor && this.visible == other.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int f = HashUtils.combine(this.handle.hashCode() * 31, 31, this.position);
        // The anchor is added to the combined handle and position hash and multiplied by 31, then
        // the visible hash is added last.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + f) * 31);
    }

    @Override
    public final String toString() {
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + Offsets.format(this.position)
                + ", anchor=" + this.anchor + ", visible=" + this.visible + ")";
    }
}
