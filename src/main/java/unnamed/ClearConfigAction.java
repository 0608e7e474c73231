package unnamed;

import android.util.Log;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import com.vellerix.sample.MainActivity;
import com.vellerix.sample.model.bean.MainBean;

/**
 * Clears the current configuration and sync state, then starts cleanup for the previous record.
 */
public final class ClearConfigAction implements Direction {
    public final SampleConfigViewModel viewModel;
    public final OrderSyncOwner orderSyncOwner;
    public final MainActivity activity;
    public final MutableState firstState;
    public final MutableState secondState;
    public final CoroutineScopeHolder scopeHolder;
    public final MutableState clearedState;

    public ClearConfigAction(SampleConfigViewModel viewModel, OrderSyncOwner orderSyncOwner, MainActivity activity, MutableState firstState, MutableState secondState, CoroutineScopeHolder scopeHolder, MutableState clearedState) {
        this.viewModel = viewModel;
        this.orderSyncOwner = orderSyncOwner;
        this.activity = activity;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scopeHolder = scopeHolder;
        this.clearedState = clearedState;
    }

    @Override
    public final Object run() {
        int i = MainActivity.DEFAULT_INDEX;
        SampleConfigViewModel sampleConfigViewModel = this.viewModel;
        MainBean mainBean = (MainBean) sampleConfigViewModel.mainBean.getValue();
        // The record id must be read before the state below is cleared. The launched cleanup
        // receives it and may receive null when there was no bean.
        Long recordId = mainBean != null ? mainBean.getUid() : null;
        sampleConfigViewModel.configState.setValue(null);
        sampleConfigViewModel.optionsState.setValue(null);
        sampleConfigViewModel.detailState.setValue(null);
        sampleConfigViewModel.cachedConfig = null;
        Log.d("SampleConfigViewModel", "已清空 MainBean 和相关配置数据");
        this.orderSyncOwner.reset();
        this.firstState.setValue(null);
        this.secondState.setValue(null);
        MainActivity mainActivity = this.activity;
        // launch only schedules the block, so clearedState becomes true before the cleanup has
        // run.
        BuildersKt.launch(mainActivity.scope, null, new ClearConfigBlock(recordId, mainActivity, this.scopeHolder, null, 11), 3);
        this.clearedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
