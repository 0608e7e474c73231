/*
 * Two suspend blocks over an OrderSyncOwner, chosen by kind. Kind 0 clears the current and history
 * order states, sets syncing to false and logs. Any other kind recomputes the remaining time of
 * the current pending order. invoke builds a fresh copy through create, runs its invokeSuspend at
 * once and returns Unit.
 */
package unnamed;

import android.util.Log;

import com.vellerix.sample.model.bean.OrderBean;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 两个 SuspendLambda 内部类，用 kind 区分
 */
public final class ViewModelCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final int kind;

    public final OrderSyncOwner viewModel;

    public ViewModelCoroutine(OrderSyncOwner viewModel, Continuation completion, int kind) {
        // Arity 2 matches the two arguments of invoke.
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; kind 0 is copied as 0 and every other kind as 1, so kind
        // 5 yields a kind-1 copy.
        switch (kind) {
            case 0:
                return new ViewModelCoroutine(this.viewModel, completion, 0);
            default:
                return new ViewModelCoroutine(this.viewModel, completion, 1);
        }
    }

    @Override
    public Object invoke(Object value, Object completion) {
        switch (kind) {
            case 0: {
                var creator = (ViewModelCoroutine) this.create(value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                // Runs the copy directly and returns Unit whatever invokeSuspend returns.
                creator.invokeSuspend(unit);
                return unit;
            }
            default: {
                var creator = (ViewModelCoroutine) this.create(value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                creator.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                // Rethrows if the resumed result holds a failure.
                ResultKt.throwOnFailure(result);
                this.viewModel.currentOrder.setState(null);
                this.viewModel.historyOrders.setState(null);
                ObservableState stateFlow = this.viewModel.syncing;
                stateFlow.updateState(null, Boolean.FALSE);
                Log.d("SampleViewModel", "已清空所有内存数据");
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                ObservableState current = this.viewModel.currentOrder;
                PendingOrder liveData = (PendingOrder) current.getValue();
                // With no pending order, the state is left unchanged.
                if (liveData != null) {
                    OrderBean orderBean = liveData.order;
                    int orderDate = orderBean.getDay();
                    int orderTime = orderBean.getTimeSampleLast();
                    // A time of 1345 splits into hour 13 and minute 45.
                    int hour = orderTime / 100;
                    int minute = orderTime % 100;
                    Calendar calendar = Calendar.getInstance();
                    // Fields 1, 2, 5 and 11–14 are Calendar's YEAR, MONTH, DAY_OF_MONTH,
                    // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. The day is split as day/10000,
                    // (day%10000)/100 and day%100, with 1 taken from the month because Calendar
                    // months start at zero.
                    calendar.set(1, orderDate / 10000);
                    calendar.set(2, (orderDate % 10000) / 100 - 1);
                    calendar.set(5, orderDate % 100);
                    calendar.set(11, hour);
                    calendar.set(12, minute);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    // 172800000 ms is 48 hours, so this is the time left until 48 hours after the
                    // order time, which goes negative once that point has passed.
                    long timeoutMs = (calendar.getTimeInMillis() + 172800000L) - System.currentTimeMillis();
                    PendingOrder value = new PendingOrder(orderBean, timeoutMs);
                    current.updateState(null, value);
                }
                return unit;
            }
        }
    }
}
