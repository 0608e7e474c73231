/*
 * kind is fixed at construction, and k dispatches on it, casting first, second and third to the
 * types that kind expects. If the stored objects don't match kind, the first value fails with
 * ClassCastException.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Collector shared by several call sites; [kind] selects the behaviour:
 * 0 sets a state from a predicate, 1 drops values while a predicate holds,
 * 2 emits a value computed for each received set, 3 forwards each value
 * through the stored context.
 */
class StatefulSuspendFlow : rg0 {
    val kind: Int

    val first: Any?

    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * This form always yields kind 3. It stores the context, bj.e0(context) and a yf2 wrapping
     * downstream, and k passes all three to zd3.S.
     */
    constructor(downstream: rg0, context: rz) {
        this.kind = 3
        this.first = context
        this.second = bj.e0(context)
        this.third = yf2(downstream, null, 7)
    }

    override suspend fun k(value: Any?) {
        when (kind) {
            0 -> {
                // A false value sets false without reading third or input. Only true runs el0.f on
                // input.c() and input.d's value.
                val enabled = value as Boolean
                val input = second as d33
                (first as j52).setValue(
                    if (enabled) ((third as bp1).getValue() as el0).f(input.c(), input.d.getValue()) as Boolean else false
                )
            }

            1 -> {
                val matched = first as ta2
                // Once one value fails the predicate, m stays true and every later value is
                // forwarded without the predicate. With predicate x<3, values 1, 2, 5, 3 drop 1
                // and 2 and forward 5 and 3.
                if (matched.m) {
                    (second as rg0).k(value)
                    return
                }
                // The predicate runs as a suspending call, and its result is cast to Boolean.
                val dropping = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (third as el0).f(value, continuation)
                } as Boolean
                if (!dropping) {
                    matched.m = true
                    (second as rg0).k(value)
                }
            }

            2 -> {
                val downstream = first as rg0
                // The received value is ignored. Each call computes a new result through di1.q0
                // from third and second and sends that result downstream.
                val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    di1.q0(continuation, third as al0, second as xf2, true, false)
                }
                downstream.k(result)
            }

            else -> {
                zd3.S(first as rz, value, second, third as yf2)
            }
        }
    }
}
