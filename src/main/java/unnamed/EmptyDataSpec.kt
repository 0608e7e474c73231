/*
 * Singleton whose d() makes a new ph0 and whose f() does nothing; equality is by identity.
 */
package unnamed

internal object EmptyDataSpec : am1<ph0>() {
    override fun d(): ph0 {
        return ph0()
    }

    override fun f(node: ph0) {
    }

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1929324230
}
