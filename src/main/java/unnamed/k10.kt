/*
 * Dispatches on n. 0 runs z10.c and 1 runs the yt and pv0 calls, both returning Unit. Any other
 * value returns p.s.b() when that is an rf0, and otherwise runs z10.d and then z10.e.
 */
package unnamed

class k10(
    val p: z10,
    val n: Int
) {
    suspend operator fun invoke(): Any? {
        return when (n) {
            0 -> {
                z10.c(p)
                Unit
            }
            1 -> {
                (p.t.o as yt).f()
                pv0.k(p.i().c, -1).a(f8(2, p))
                Unit
            }
            else -> {
                val current = p.s
                if (current.b() is rf0) {
                    current.b()
                } else {
                    try {
                        z10.d(p)
                    } catch (e: Throwable) {
                        // Only a Throwable from z10.d becomes a returned j92, and z10.e then does
                        // not run.
                        return j92(e, -1)
                    }
                    z10.e(p, false)
                }
            }
        }
    }
}
