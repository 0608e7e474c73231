/*
 * Loops over events, one per pass. The loop stops once a pass sees every change satisfy k12.g, any
 * change report b() or k12.o, an event c of 2 (which also sets r.m), or a Final change report b().
 * Each pass also updates the changes that s and t track.
 */
package unnamed

class j90(
    val r: ta2,
    val s: xa2,
    val t: xa2
) {

    suspend operator fun invoke(scope: tv2) {
        // Setting finished never cuts a pass short, so the Final read and the tracking update
        // still run in the pass that ends the loop.
        var finished = false

        while (!finished) {
            val event = scope.a(l12.Main)
            if (event.a.all { k12.g(it) }) {
                finished = true
            }

            for (change in event.a) {
                if (change.b() || k12.o(change, scope.r.J, scope.c())) {
                    finished = true
                    break
                }
            }

            if (event.c == 2) {
                r.m = true
                finished = true
            }

            // Second look at the same input in the final pass
            val finalEvent = scope.a(l12.Final)
            for (change in finalEvent.a) {
                if (change.b()) {
                    finished = true
                    break
                }
            }

            if (n90.e(event, (s.m as s12).a)) {
                val match = event.a.firstOrNull { it.d }
                if (match == null) {
                    finished = true
                    continue
                }
                s.m = match
                t.m = match
            } else {
                t.m = event.a.firstOrNull { r12.e(it.a, (s.m as s12).a) }
            }
        }
    }
}
