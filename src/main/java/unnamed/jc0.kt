/*
 * An element whose d() builds an rc0 from its seven values and whose f() writes the same values
 * onto an existing node. equals compares a and f by reference and the other values with ==.
 * hashCode folds the values in constructor order with multiplier 31.
 */
package unnamed

internal class jc0(
    val a: d33,
    val b: z23?,
    val c: z23?,
    val d: sc0,
    val e: fe0,
    val f: pk0,
    val g: kc0,
) : am1<rc0>() {

    override fun d(): rc0 {
        return rc0(a, b, c, d, e, f, g)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is jc0) return false
        return other.a === this.a &&
            other.b == this.b &&
            other.c == this.c &&
            other.d == this.d &&
            other.e == this.e &&
            other.f === this.f &&
            other.g == this.g
    }

    /**
     * Every constructor value is copied, so an updated node ends up the same as a freshly built
     * one.
     */
    override fun f(node: rc0) {
        node.A = a
        node.B = b
        node.C = c
        node.D = d
        node.E = e
        node.F = f
        node.G = g
    }

    override fun hashCode(): Int {
        var r = a.hashCode()
        r = 31 * r + (b?.hashCode() ?: 0)
        r = 31 * r + (c?.hashCode() ?: 0)
        // extra slot that contributes 0
        r = 31 * r
        r = 31 * r + d.a.hashCode()
        r = 31 * r + e.a.hashCode()
        r = 31 * r + f.hashCode()
        r = 31 * r + g.hashCode()
        return r
    }
}
