/*
 * One coroutine body class that does four jobs, chosen by variant: launching an order sync for the
 * current bean and byte value, posting a success message, clearing a flag and showing a toast for
 * a failed event, or passing two strings to a callback. create copies the three captured values
 * into a fresh instance bound to a new continuation, invoke builds that instance and runs it, and
 * invokeSuspend does the work. The Object fields change type with the variant, so create must cast
 * them the way invokeSuspend reads them.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.vellerix.sample.model.bean.MainBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadConfigSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Values 1, 2 and 3 each pick their own branch, and any other value takes the two-string
     * callback branch.
     */
    public final int variant;
    public Object first;
    public final Object second;
    public final Object third;

    public LoadConfigSuspendLambda(Object first, Object second, Object third, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        switch (i) {
            case 1:
                return new LoadConfigSuspendLambda((MutableState) this.first, (MutableState) secondValue, (OrderSyncOwner) thirdValue, continuation, 1);
            case 2:
                return new LoadConfigSuspendLambda((MutableState) this.first, (SampleConfigViewModel) secondValue, (MutableState) thirdValue, continuation, 2);
            case 3:
                return new LoadConfigSuspendLambda((ToastEvent) this.first, (Context) secondValue, (MutableState) thirdValue, continuation, 3);
            default:
                return new LoadConfigSuspendLambda((Function2) this.first, (String) secondValue, (String) thirdValue, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) scope;
        Continuation continuation = (Continuation) completion;
        // Every branch discards the value of invokeSuspend and returns Unit. The bodies below
        // never suspend, so nothing is lost.
        switch (i) {
            case 1:
                ((LoadConfigSuspendLambda) create(coroutineScopeRef, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((LoadConfigSuspendLambda) create(coroutineScopeRef, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((LoadConfigSuspendLambda) create(coroutineScopeRef, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((LoadConfigSuspendLambda) create(coroutineScopeRef, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        switch (i) {
            case 1:
                // throwOnFailure rethrows if the coroutine was resumed with a failure, before any
                // state is read.
                ResultKt.throwOnFailure(result);
                MainBean mainBean = (MainBean) ((MutableState) this.first).getValue();
                Byte b = (Byte) ((MutableState) secondValue).getValue();
                // The sync is launched only when the bean, the byte value and the bean's id are
                // all present. Otherwise the branch does nothing.
                if (mainBean != null && b != null && mainBean.getId() != null) {
                    OrderSyncOwner orderSyncOwner = (OrderSyncOwner) thirdValue;
                    BuildersKt.launch(SampleHelpers.scopeOf(orderSyncOwner), null, new OrderSyncCoroutine(orderSyncOwner, mainBean.getId().longValue(), b.byteValue(), mainBean, null), 3);
                }
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                // The message and the loading update happen only when the flag state is true. A
                // null in that state would fail when it is unboxed.
                if (((Boolean) ((MutableState) this.first).getValue()).booleanValue()) {
                    ((MutableState) thirdValue).setValue("数据加载成功");
                    ((SampleConfigViewModel) secondValue).loadingState.updateState(null, Boolean.FALSE);
                }
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                ((MutableState) thirdValue).setValue(Boolean.FALSE);
                ToastEvent toastEvent = (ToastEvent) this.first;
                if (!toastEvent.success) {
                    Toast.makeText((Context) secondValue, toastEvent.message, 1).show();
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                ((Function2) this.first).invoke((String) secondValue, (String) thirdValue);
                return unit;
        }
    }
}
