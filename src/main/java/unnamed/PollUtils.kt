package unnamed

/**
 * Equal to 0.125 / 18, about 0.00694; used only by compositeIndex.
 */
const val SCALE = 0.125f / 18.0f

/**
 * Waits until the given pointer moves or is released. When it is released while another
 * pointer is still pressed, that pointer is followed instead.
 * Returns the change, or null when it was consumed or the pointer is gone.
 */
public suspend fun tv2.awaitNextItem(id: Long): s12? {
    // Returns null at once unless the pointer is present and still pressed.
    if (isNotCompleted(r.E, id)) {
        return null
    }
    var pointer = id
    var change: s12? = null
    while (true) {
        val changes = a(l12.Main).a
        change = changes.firstOrNull { it.a == pointer }
        if (change == null) break
        // On release, the first pointer still pressed is followed and the loop goes on; with none
        // left, the released change is returned.
        if (k12.g(change)) {
            val pressed = changes.firstOrNull { it.d } ?: break
            pointer = pressed.a
        } else if (k12.r(change, true) != 0L) {
            break
        }
    }
    // A consumed change is never returned.
    return if (change != null && !change.b()) change else null
}

/**
 * Follows the given pointer for at most the configured timeout.
 * On timeout the latest tracked change (or the initial one) is returned.
 */
public suspend fun tv2.awaitItemOrNull(id: Long): s12? {
    if (isNotCompleted(r.E, id)) {
        return null
    }
    // The starting change is the fallback result when the loop ends by throwing m12.
    val initialDown = r.E.a.firstOrNull { it.a == id } ?: return null
    var longPress: s12? = null
    var currentDown = initialDown
    val timeout = e().c()
    var finished = false
    try {
        f(timeout) {
            // Track the pointer until every pointer is up or the change is consumed
            while (!finished) {
                val changes = a(l12.Main).a
                val change = changes.firstOrNull { it.a == currentDown.a } ?: break
                if (change.b()) break
                if (k12.g(change)) {
                    val pressed = changes.firstOrNull { it.d }
                    if (pressed == null) {
                        finished = true
                    } else {
                        currentDown = pressed
                        longPress = pressed
                    }
                } else {
                    longPress = change
                }
            }
        }
    } catch (ignored: m12) {
        // Once f has thrown m12, the latest tracked change is returned rather than null.
        return longPress ?: initialDown
    }
    // Null when the loop stopped before the timeout: every pointer released, the pointer vanished
    // or its change was consumed.
    return null
}

/**
 * Waits until the given pointer passes the touch slop and reports the overshoot to [block].
 * Returns the change once [block] consumed it, or null when the gesture ends first.
 */
public suspend inline fun tv2.collectWithDelay(
    id: Long,
    block: (s12, ns1) -> Unit
): Any? {
    if (isNotCompleted(r.E, id)) {
        return null
    }
    val touchSlop = e().d()
    var pointer = id
    val detector = uo0(0L, null)
    while (true) {
        val changes = a(l12.Main).a
        val change = changes.firstOrNull { it.a == pointer }
        if (change == null || change.b()) break
        if (k12.g(change)) {
            val pressed = changes.firstOrNull { it.d } ?: break
            pointer = pressed.a
        } else {
            val slop = detector.a(change.c, change.g, touchSlop)
            // Both packed halves being NaN means the slop has not been passed yet
            if ((slop and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                block(change, ns1(slop))
                if (change.b()) {
                    return change
                }
                detector.a = 0L
            } else {
                // Below the slop another pass is awaited; if that consumes the change, the result
                // is null.
                a(l12.Final)
                if (change.b()) break
            }
        }
    }
    return null
}

/**
 * Calls [block] for every movement of the pointer.
 * Returns true when the pointer was released, false when the gesture was canceled.
 */
public suspend inline fun tv2.forEachUntilEnd(
    id: Long,
    crossinline block: (s12) -> Unit
): Boolean {
    var lastD = id
    while (true) {
        // Null from awaitNextItem (consumed change or missing pointer) ends with false.
        val next = awaitNextItem(lastD) ?: return false
        if (k12.g(next)) return true
        block(next)
        // Follows the id of the returned change, which may differ from the starting one after a
        // pointer switch.
        lastD = next.a
    }
}

/**
 * True when the pointer is missing from the event or no longer pressed.
 */
public inline fun isNotCompleted(j: j12, id: Long): Boolean {
    // Also true when the pointer is absent, because a null lookup never equals true.
    return j.a.firstOrNull { it.a == id }?.d != true
}

/**
 * On axis 2 the value is scaled, e.g. 144 * 0.125 / 18 = 1.0; other axes return it unchanged.
 */
public inline fun compositeIndex(
    da: da3,
    axis: Int
): Float = if (axis == 2) da.d() * SCALE else da.d()
