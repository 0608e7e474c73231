/*
 * Creates a yj node holding registry. On update it passes the node to the old registry's a.j, then
 * to the new one's a.b, before storing the new registry.
 */
package unnamed

class NodeElementWrapper(
    val registry: xj?,
) : am1() {
    override fun d(): vl1 = yj().also { it.A = registry }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElementWrapper) return false
        if(!pv0.j(registry,other.registry))return false
        return true
    }
    override fun f(node: vl1) {
        var old = node as yj
        val previous = old.A
        // Either side may be null, and then its call is skipped. A null-to-null update only
        // reassigns A.
        if (previous != null) {
            previous.a.j(old)
        }
        val current = registry
        if (current != null) {
            current.a.b(old)
        }
        old.A = current
    }
    override fun hashCode(): Int {
        var result = registry?.hashCode() ?: 0
        return result
    }
}
