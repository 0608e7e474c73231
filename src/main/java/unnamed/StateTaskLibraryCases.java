/*
 * Dispatches a() on caseId, reading first, second and third as the types that case expects. Case 0
 * decrements a shared kg counter under a tag check, cases 1 and 2 handle rect requests on a bk or
 * dy, case 3 swaps composer state around a body, case 4 builds a u91, and the default case joins
 * paged lv lines. This constructor fixes caseId to 3, so its object always takes the
 * composer-restore branch.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * The library bodies R8 merged into StateTask beside its app actions (coroutine task counter, bring-into-view,
 * composer state restore, lazy item provider, lazy paging lines), moved here word for word with the second
 * constructor. Nothing in the app builds these kinds; the file stays out of the build.
 */
public final class StateTaskLibraryCases implements pk0 {
    /**
     * Selects the branch of a(). Values 0 to 4 have their own case, and any other value takes the
     * default branch.
     */
    public final int caseId;
    /**
     * first, second and third are untyped and are cast anew in each case, so a slot holding
     * another type throws ClassCastException when a() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes caseId to 3; marker is not stored.
     */
    public StateTask(im0 composer, gp reference, rp2 scope, bn1 marker) {
        this.caseId = 3;
        this.first = composer;
        this.second = reference;
        this.third = scope;
    }

    @Override
    public final Object a() {
        switch (this.caseId) {
            case 0: {
                eh gate = (eh) this.first;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.second;
                va2 task = (va2) this.third;
                // gate.a() runs before the counter is touched.
                gate.a();
                kg counter = (kg) coroutineScopeHolder.o;
                // The tag is compared with a 4-bit field, so a task whose m is outside 0 to 15
                // never matches and never changes the counter.
                int tag = task.m;
                int state;
                // decrements the counter only while bits 27-30 hold this task's tag
                do {
                    // Retries when another thread changes the counter between get and
                    // compareAndSet. On a tag mismatch the same value is written back, so the loop
                    // still ends. Example: state (5 << 27) | 3 = 671088643 becomes 671088642 for a
                    // task whose m is 5 and stays unchanged for any other m.
                    state = counter.get();
                } while (!counter.compareAndSet(state, ((state >>> 27) & 15) == tag ? state - 1 : state));
                return Unit.INSTANCE;
            }
            case 1: {
                bk requester = (bk) this.first;
                // J0 may yield null; then nothing is translated and null is returned.
                qa2 rect = bk.J0(requester, (ar1) this.second, (p5) this.third);
                if (rect != null) {
                    dy viewNode = requester.A;
                    // A G still equal to 0 is reported through lt0.c before M0 is used.
                    if (nu0.a(viewNode.G, 0L)) {
                        lt0.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    long offset = viewNode.M0(rect, viewNode.G, 0L);
                    // flips the sign bits of both packed coordinates
                    rect = rect.i(offset ^ 0x8000000080000000L);
                }
                return rect;
            }
            case 2: {
                dy viewNode = (dy) this.first;
                r73 target = (r73) this.second;
                ek scope = (ek) this.third;
                uj queue = viewNode.E;
                // Ends when the queue is empty, or when the last request's rect is non-null and
                // fails dy.K0. A null rect counts as satisfied, so that request is still resumed.
                while (true) {
                    cp1 requests = queue.a;
                    int size = requests.o;
                    if (size == 0) {
                        break;
                    }
                    // The loop reads the newest request, at size - 1, and removes from the same
                    // end, so requests are handled last-in first-out.
                    qa2 rect = (qa2) ((zx) requests.m[size - 1]).a.a();
                    if (rect != null && !dy.K0(viewNode, rect, 0L, 0L, 3)) {
                        break;
                    }
                    // queue.a is read again before k, and every resumed continuation receives
                    // Unit.INSTANCE.
                    cp1 pending = queue.a;
                    ((zx) pending.k(pending.o - 1)).b.resumeWith(Unit.INSTANCE);
                }
                // F is cleared only once D yields a rect that passes dy.K0; a null rect leaves it
                // set.
                if (viewNode.F) {
                    qa2 rect = (qa2) viewNode.D.a();
                    if (rect != null && dy.K0(viewNode, rect, 0L, 0L, 3)) {
                        viewNode.F = false;
                    }
                }
                // target.e is assigned on every call, after the queue loop has finished.
                target.e = dy.J0(viewNode, scope, 0L);
                return Unit.INSTANCE;
            }
            case 3: {
                im0 composer = (im0) this.first;
                gp reference = (gp) this.second;
                rp2 scope = (rp2) this.third;
                // Each saved field is restored in its own finally, innermost first: tracker.e,
                // then composer.G, o and v, then tracker.b. They return to their prior values
                // however the body exits.
                uv tracker = composer.M;
                gp previousReference = tracker.b;
                try {
                    tracker.b = reference;
                    rp2 previousScope = composer.G;
                    int[] previousOffsets = composer.o;
                    ao1 previousValues = composer.v;
                    // o and v are cleared for the duration and put back afterwards.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = scope;
                        boolean previousFlag = tracker.e;
                        try {
                            tracker.e = false;
                            // always fails with a NullPointerException; the state above is restored on the way out
                            throw null;
                        } finally {
                            tracker.e = previousFlag;
                        }
                    } finally {
                        composer.G = previousScope;
                        composer.o = previousOffsets;
                        composer.v = previousValues;
                    }
                } finally {
                    tracker.b = previousReference;
                }
            }
            case 4: {
                b50 holder = (b50) this.first;
                ca1 owner = (ca1) this.second;
                g71 scope = (g71) this.third;
                t91 item = (t91) holder.getValue();
                // The pair joins the current value of owner.e.f with the item read from holder
                // just above.
                b8 pair = new b8((ju0) owner.e.f.getValue(), item);
                return new u91(owner, item, scope, pair);
            }
            default: {
                dm0 anchor = (dm0) this.first;
                vp2 measurer = (vp2) this.second;
                yu1 source = (yu1) this.third;
                if (anchor != null) {
                    // measurer.a is called only with an anchor, using its position relative to
                    // measurer.t.
                    measurer.a(measurer.c(anchor) - measurer.t);
                }
                // Lines come from measurer starting at measurer.t, after any anchor adjustment
                // above.
                List lines = g63.o(measurer, null, measurer.t, null);
                lv lastLine = (lv) ns.E0(lines);
                // lastKey is null when lastLine is null, and then extra passes through unchanged.
                Integer lastKey = lastLine != null ? lastLine.b : null;
                List extra = source.a(lastKey);
                // When both exist, page's key is kept and linked to lastKey in a new lv placed
                // before restData. Example: lastKey 7 and page.a 12 give lv(12, null, 7).
                if (lastKey != null && !extra.isEmpty()) {
                    lv page = (lv) ns.v0(extra);
                    List restData = ns.s0(extra);
                    int key = page.a;
                    extra = ns.J0(bj.I(new lv(key, null, lastKey)), restData);
                }
                // The result holds lines followed by extra, so the adjusted page comes after the
                // last existing line, together with source.W().
                return new jv(ns.J0(lines, extra), source.W());
            }
        }
    }
}
