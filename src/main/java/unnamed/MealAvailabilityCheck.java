/*
 * Handles a day selection. When the main state has a meal schedule, it checks whether the current
 * hour and minute fall inside any meal's T1–T2 window. If no window matches, it sets noMealFlag to
 * true and leaves the selection unchanged. Otherwise it stores the selected value in selectedTime,
 * or null when the value is negative, and clears selectedMealId. Both caseIndex branches run the
 * same steps.
 */
package unnamed;

import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.MealBean;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

/**
 * 回调：检查当前时间是否有可用餐次，否则设置无餐标记
 */
public final class MealAvailabilityCheck implements SingleArgFunction {

    public final MutableValue mainState;

    public final MutableValue noMealFlag;

    public final MutableValue selectedTime;

    public final MutableValue selectedMealId;

    /**
     * Picks the branch in invoke; any value other than 0 takes the default branch.
     */
    public final int caseIndex;

    public MealAvailabilityCheck(MutableValue mainState, MutableValue noMealFlag, MutableValue selectedTime, MutableValue selectedMealId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.mainState = mainState;
        this.noMealFlag = noMealFlag;
        this.selectedTime = selectedTime;
        this.selectedMealId = selectedMealId;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0:
                // p1 must be a non-null Integer: null fails on unboxing and any other type fails
                // the cast.
                int selectYmd = (Integer) p1;
                MainBean mainValue = (MainBean) mainState.getValue();
                // A null main state or an empty meal list skips the window check and goes straight
                // to the selection.
                if (mainValue != null && !mainValue.getMeals().isEmpty()) {
                    // 有编排数据，校验时间是否合法
                    List<MealBean> times = mainValue.getMeals();
                    boolean hasAvailable = false;
                    if (times != null && !times.isEmpty()) {
                        Calendar now = Calendar.getInstance();
                        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so 9:05 gives 905;
                        // T1 and T2 are compared against this hour*100+minute number.
                        int nowHM = now.get(11) * 100 + now.get(12);
                        for (MealBean ts : times) {
                            int startHM = ts.getT1();
                            int endHM = ts.getT2();
                            // Both ends are inclusive: at nowHM 1300, a 1100–1300 window counts,
                            // while a 1700–1900 window is skipped because it starts later.
                            if (nowHM > endHM) continue;
                            if (startHM > nowHM) continue;
                            hasAvailable = true;
                            break;
                        }
                    }
                    if (!hasAvailable) {
                        // This class only ever sets the flag to true, never back to false.
                        noMealFlag.setValue(true);
                        return Unit.INSTANCE;
                    }
                }
                // 无编排数据或有可用时间，直接选中
                selectedTime.setValue(selectYmd < 0 ? null : selectYmd);
                selectedMealId.setValue(null);
                return Unit.INSTANCE;
            default:
                selectYmd = (Integer) p1;
                mainValue = (MainBean) mainState.getValue();
                if (mainValue != null && !mainValue.getMeals().isEmpty()) {
                    // 有编排数据，校验时间是否合法
                    List<MealBean> times = mainValue.getMeals();
                    boolean hasAvailable = false;
                    if (times != null && !times.isEmpty()) {
                        Calendar now = Calendar.getInstance();
                        int nowHM = now.get(11) * 100 + now.get(12);
                        for (MealBean ts : times) {
                            int startHM = ts.getT1();
                            int endHM = ts.getT2();
                            if (nowHM > endHM) continue;
                            if (startHM > nowHM) continue;
                            hasAvailable = true;
                            break;
                        }
                    }
                    if (!hasAvailable) {
                        noMealFlag.setValue(true);
                        return Unit.INSTANCE;
                    }
                }
                // 无编排数据或有可用时间，直接选中
                selectedTime.setValue(selectYmd < 0 ? null : selectYmd);
                selectedMealId.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
