/*
 * Bundles a small UI action with up to three captured objects so it can be handed around as a pk0
 * and run later through a(). Each case with a body clears or sets bp1 state, optionally launches
 * coroutine work or calls a callback, and returns Unit.INSTANCE.
 */
package unnamed;

import com.vellerix.sample.MainActivity;
import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.bean.ShopBean;

import java.util.List;
import kotlin.Unit;

/**
 * Runs one of eleven actions chosen by caseId. first, second and third carry that action's
 * arguments and are cast inside each case, so a mismatched type fails with ClassCastException only
 * when a() runs. Kinds 0-4 and the default were library bodies (now in StateTaskLibraryCases); any
 * other caseId does nothing.
 */
public final class StateTask implements pk0 {

    /**
     * Only 5 to 10 have bodies here; other values return without touching first, second or third.
     */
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

    @Override
    public final Object a() {
        switch (this.caseId) {
            case 5: {
                DbBlock dbBlock = (DbBlock) this.first;
                bp1 valueState = (bp1) this.second;
                bp1 pendingState = (bp1) this.third;
                // A null value throws before either state is cleared. Both states are cleared
                // before the callback, so dbBlock runs with the saved value while both states
                // already read null.
                x70 value = (x70) valueState.getValue();
                value.getClass();
                pendingState.setValue(null);
                valueState.setValue(null);
                dbBlock.invoke(value);
                return Unit.INSTANCE;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) this.first;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.second;
                bp1 shownState = (bp1) this.third;
                // shownState becomes true after the launch call on mainActivity.scope returns.
                CoroutineCalls.launch(mainActivity.scope, null, new kg1(coroutineScopeHolder, null, 0), 3);
                shownState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                MainBean mainBean = (MainBean) this.first;
                OrderSyncOwner orderSyncOwner = (OrderSyncOwner) this.second;
                bp1 resultState = (bp1) this.third;
                // With no bean or no id nothing is synced, but resultState is still reset to 0 at
                // the end.
                Long id = mainBean != null ? mainBean.getId() : null;
                if (id != null) {
                    OrderBean currentOrderBean;
                    long currentIdloc;
                    if (mainBean != null && (currentOrderBean = mainBean.getCurrentOrderBean()) != null) {
                        currentIdloc = currentOrderBean.getIdloc();
                    } else {
                        // With no current order bean currentIdloc falls back to -1L, while
                        // pendingIdloc below stays a nullable Long and falls back to null.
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
                    // A non-null history list sends TRUE through syncChannel.i and stops there; a
                    // null list sends FALSE and then launches ii2 on the scope from g20.I.
                    // Example: id 7 with no current or pending order gives ii2(owner, 7, -1, null,
                    // bean).
                    if (list != null) {
                        Boolean bool = Boolean.TRUE;
                        syncChannel.getClass();
                        syncChannel.i(null, bool);
                    } else {
                        Boolean bool2 = Boolean.FALSE;
                        syncChannel.getClass();
                        syncChannel.i(null, bool2);
                        CoroutineCalls.launch(g20.I(orderSyncOwner), null, new ii2(orderSyncOwner, idValue, currentIdloc, pendingIdloc, mainBean, null), 3);
                    }
                }
                resultState.setValue(0);
                return Unit.INSTANCE;
            }
            case 8: {
                pk0 action = (pk0) this.first;
                bp1 visibleState = (bp1) this.second;
                bp1 tabState = (bp1) this.third;
                // The visible flag drops to false before action runs, and the tab becomes
                // "records" only after action returns, so an exception from action leaves the tab
                // unchanged.
                visibleState.setValue(Boolean.FALSE);
                action.a();
                tabState.setValue("records");
                return Unit.INSTANCE;
            }
            case 9: {
                bp1 dialogState = (bp1) this.first;
                bp1 firstFlag = (bp1) this.second;
                bp1 secondFlag = (bp1) this.third;
                dialogState.setValue(Boolean.FALSE);
                Boolean bool3 = Boolean.TRUE;
                firstFlag.setValue(bool3);
                secondFlag.setValue(bool3);
                return Unit.INSTANCE;
            }
            case 10: {
                SuspendFunction2 scaleRecordRepository = (SuspendFunction2) this.first;
                ShopBean shopBean = (ShopBean) this.second;
                // third is cast to GoodsBean only at this call, so a wrong type fails here, and
                // the result of f is discarded.
                scaleRecordRepository.f(shopBean, (GoodsBean) this.third);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
