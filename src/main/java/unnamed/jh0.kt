/*
 * Holds one al0. d() builds a kh0 pointing at it and f() repoints an existing node. Two instances
 * are equal only when they hold the same al0 object.
 */
package unnamed

internal class jh0(val a: al0) : am1<kh0>() {

    override fun d(): kh0 {
        val newNode = kh0()
        newNode.A = a
        return newNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is jh0) return false
        return a === other.a
    }

    override fun f(node: kh0) {
        node.A = a
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }
}
