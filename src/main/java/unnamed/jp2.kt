package unnamed

import java.util.concurrent.atomic.AtomicInteger

class jp2(s: String) {
    val a = mp1()
    val b = hi1(6)
    val c = n10(1, ra(2, null, 1))

    fun a(): Int? = (b.n as AtomicInteger).get()

    // Runs [block] while holding the mutex
    suspend fun <T> b(block: suspend () -> T): T {
        // Taken before the try, so a failed acquire never releases a lock not held.
        a.g()
        try {
            return block()
        } finally {
            a.b(null)
        }
    }

    // Runs [block] with whether the mutex could be taken without waiting
    suspend fun <T> c(block: suspend (Boolean) -> T): T {
        val locked = a.e()
        try {
            return block(locked)
        } finally {
            // Releases only when e() took the lock; the block runs either way.
            if (locked) {
                a.b(null)
            }
        }
    }
}
