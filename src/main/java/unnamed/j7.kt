package unnamed

class j7(
    val a: k7,
) : am1<w80>() {

    override fun d(): w80 = a.a

    override fun f(node: w80) {
        // The element always hands out the node held by [a]; there is nothing to update.
    }

    /**
     * Equality is by identity only; hashing on a.a keeps equal instances on equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return a.a.hashCode()
    }
}
