/*
 * Creates or updates a ck2 node with A set to state and B always true. Equality and hash depend on
 * state alone, since the flag never varies.
 */
package unnamed

class FlagNodeElement(
    val state: gk2,
) : am1() {
    override fun d(): vl1 = ck2().also { it.A=state
        it.B=true
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlagNodeElement) return false
        if(!pv0.j(state,other.state))return false
        return true
    }
    override fun f(node: vl1) {
        var old = node as ck2
        old.A=state
        old.B=true
    }
    override fun hashCode(): Int {
        var result = sl1.c(state.hashCode() * 31, 31, false)
        return true.hashCode() + result
    }
}
