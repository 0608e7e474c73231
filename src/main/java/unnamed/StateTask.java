package unnamed;

import com.vellerix.sample.MainActivity;
import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.bean.ShopBean;

import java.util.List;

/**
 * Runs one of eleven actions chosen by caseId. first, second and third carry that action's
 * arguments and are cast inside each case, so a mismatched type fails with ClassCastException only
 * when a() runs. Any caseId above 10 goes to the default case.
 */
public final class StateTask implements pk0 {

    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public StateTask(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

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
                return u63.a;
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
                    qa2 rect = (qa2) ((zx) requests.m[size - 1]).a.a();
                    if (rect != null && !dy.K0(viewNode, rect, 0L, 0L, 3)) {
                        break;
                    }
                    // queue.a is read again before k, and every resumed continuation receives
                    // u63.a.
                    cp1 pending = queue.a;
                    ((zx) pending.k(pending.o - 1)).b.resumeWith(u63.a);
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
                return u63.a;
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
                b8 pair = new b8((ju0) owner.e.f.getValue(), item);
                return new u91(owner, item, scope, pair);
            }
            case 5: {
                DbBlock dbBlock = (DbBlock) this.first;
                bp1 valueState = (bp1) this.second;
                bp1 pendingState = (bp1) this.third;
                // value.getClass() throws NullPointerException on a null value before either state
                // is cleared.
                x70 value = (x70) valueState.getValue();
                value.getClass();
                // Both states are reset before dbBlock runs, so the callback sees them empty.
                pendingState.setValue(null);
                valueState.setValue(null);
                dbBlock.invoke(value);
                return u63.a;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) this.first;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.second;
                bp1 shownState = (bp1) this.third;
                // The launch is not awaited; shownState turns TRUE right after scheduling.
                ComposeUtils2.B(mainActivity.scope, null, new kg1(coroutineScopeHolder, null, 0), 3);
                shownState.setValue(Boolean.TRUE);
                return u63.a;
            }
            case 7: {
                MainBean mainBean = (MainBean) this.first;
                OrderSyncOwner orderSyncOwner = (OrderSyncOwner) this.second;
                bp1 resultState = (bp1) this.third;
                // Nothing is synced when mainBean or its id is null, but resultState is still set
                // to 0.
                Long id = mainBean != null ? mainBean.getId() : null;
                if (id != null) {
                    OrderBean currentOrderBean;
                    long currentIdloc;
                    if (mainBean != null && (currentOrderBean = mainBean.getCurrentOrderBean()) != null) {
                        currentIdloc = currentOrderBean.getIdloc();
                    } else {
                        // -1 stands for no current order, while a missing pending order is passed
                        // as null.
                        currentIdloc = -1L;
                    }
                    OrderBean pendingDisposeOrderBean;
                    Long pendingIdloc;
                    if (mainBean != null && (pendingDisposeOrderBean = mainBean.getPendingDisposeOrderBean()) != null) {
                        pendingIdloc = pendingDisposeOrderBean.getIdloc();
                    } else {
                        pendingIdloc = null;
                    }
                    long idValue = id;
                    List list = mainBean != null ? mainBean.getHistoryOrderBeans() : null;
                    SyncChannel syncChannel = orderSyncOwner.g;
                    // With history present the channel only gets TRUE. Otherwise it gets FALSE and
                    // ii2 is launched with the collected ids.
                    if (list != null) {
                        Boolean bool = Boolean.TRUE;
                        syncChannel.getClass();
                        syncChannel.i(null, bool);
                    } else {
                        Boolean bool2 = Boolean.FALSE;
                        syncChannel.getClass();
                        syncChannel.i(null, bool2);
                        ComposeUtils2.B(g20.I(orderSyncOwner), null, new ii2(orderSyncOwner, idValue, currentIdloc, pendingIdloc, mainBean, null), 3);
                    }
                }
                resultState.setValue(0);
                return u63.a;
            }
            case 8: {
                pk0 action = (pk0) this.first;
                bp1 visibleState = (bp1) this.second;
                bp1 tabState = (bp1) this.third;
                // Order matters here: hide first, run the action, then switch tabState to
                // "records".
                visibleState.setValue(Boolean.FALSE);
                action.a();
                tabState.setValue("records");
                return u63.a;
            }
            case 9: {
                bp1 dialogState = (bp1) this.first;
                bp1 firstFlag = (bp1) this.second;
                bp1 secondFlag = (bp1) this.third;
                dialogState.setValue(Boolean.FALSE);
                Boolean bool3 = Boolean.TRUE;
                firstFlag.setValue(bool3);
                secondFlag.setValue(bool3);
                return u63.a;
            }
            case 10: {
                ScaleRecordRepository scaleRecordRepository = (ScaleRecordRepository) this.first;
                ShopBean shopBean = (ShopBean) this.second;
                scaleRecordRepository.f(shopBean, (GoodsBean) this.third);
                return u63.a;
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
                return new jv(ns.J0(lines, extra), source.W());
            }
        }
    }
}
