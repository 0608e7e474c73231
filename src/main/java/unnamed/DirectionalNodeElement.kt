/*
 * Lets a p91 node be kept and updated in place: d() builds one from the four constructor values
 * and f() writes them into an existing node. equals compares owner by identity and the other three
 * values with ==.
 */
package unnamed

/**
 * Modifier element that creates a [p91] node and copies its values into it on update.
 */
internal class DirectionalNodeElement(
    val owner: pk0,
    val adapter: j91,
    val direction: qv1,
    val enabled: Boolean
) : am1<p91>() {
    override fun d(): p91 {
        return p91(owner, adapter, direction, enabled)
    }

    override fun f(node: p91) {
        node.A = owner
        node.B = adapter
        // Only a changed direction leads to r22.k; owner and adapter are written on every update
        // without it.
        if (node.C != direction) {
            node.C = direction
            r22.k(node)
        }
        // A changed enabled value is stored before J0() runs, and r22.k follows, as it does for
        // direction.
        if (node.D != enabled) {
            node.D = enabled
            node.J0()
            r22.k(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DirectionalNodeElement) {
            return false
        }
        return owner === other.owner &&
            adapter == other.adapter &&
            direction == other.direction &&
            enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = 31 * owner.hashCode()
        result = 31 * (result + adapter.hashCode())
        result = 31 * (result + direction.hashCode())
        result = 31 * (result + enabled.hashCode())
        result += false.hashCode()
        return result
    }
}
