/*
 * Holds a spec and an amount for an nf0 node: d() makes a node with both set, f() overwrites both
 * on an existing one, and equals matches spec by identity and amount with ==.
 */
package unnamed

private class OffsetModifierElement(
    val spec: m70,
    val amount: Float
) : am1<nf0>() {
    override fun d() = nf0().apply {
        A = this@OffsetModifierElement.spec
        B = this@OffsetModifierElement.amount
    }

    override fun f(node: nf0) {
        node.A = spec
        node.B = amount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifierElement ?: return false
        return spec === otherModifier.spec && amount == otherModifier.amount
    }

    override fun hashCode(): Int {
        return 31 * spec.hashCode() + amount.hashCode()
    }
}
