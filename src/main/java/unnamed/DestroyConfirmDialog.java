package unnamed;

import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.MealBean;
import com.vellerix.sample.model.bean.OrderBean;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;

/**
 * Composable body for a destroy-confirmation text. It takes a pending order with its remaining
 * duration, plus the meal list, and shows one of three texts: a question naming the order's
 * month-day and meal, a message that the 48-hour wait is not over with the hours and minutes left,
 * or a message that no order is pending. Each branch is wrapped in its own replaceable group with
 * a distinct key, so the composer keeps the branches apart.
 */
public final class DestroyConfirmDialog implements SuspendFunction2 {
   public final OrderWithDuration pendingOrder;
   public final MainBean mainBean;
   public final boolean confirmDestroy;

   public DestroyConfirmDialog(OrderWithDuration pendingOrder, MainBean mainBean, boolean confirmDestroy) {
      this.pendingOrder = pendingOrder;
      this.mainBean = mainBean;
      this.confirmDestroy = confirmDestroy;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The body runs only when shouldExecute says it must. Otherwise skipToGroupEnd keeps the
      // earlier output.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         OrderWithDuration pending = this.pendingOrder;
         if (pending != null) {
            Object[] dateParts = new Object[2];
            OrderBean order = pending.order;
            composer.startReplaceableGroup(536800277);
            // Month and day of the order date
            dateParts[0] = order.getDay() % 10000 / 100;
            dateParts[1] = order.getDay() % 100;
            // With getDay() equal to 51207, the parts are 51207 % 10000 / 100 = 12 and 51207 % 100
            // = 7, which format as 12-07.
            String date = String.format("%02d-%02d", Arrays.copyOf(dateParts, 2));
            MainBean bean = this.mainBean;
            MealBean meal = null;
            // Takes the first meal whose id equals the order's meal. The meal number as text is
            // used when there is no bean, no list, no match, or the match has a null name.
            if (bean != null) {
               Iterable meals = bean.getMeals();
               if (meals != null) {
                  Iterator iterator = meals.iterator();
                  while (iterator.hasNext()) {
                     MealBean candidate = (MealBean) iterator.next();
                     if (candidate.getMeal() == order.getMeal()) {
                        meal = candidate;
                        break;
                     }
                  }
               }
            }

            String mealName = meal != null ? meal.getName() : null;
            if (mealName == null) {
               mealName = String.valueOf(order.getMeal());
            }

            if (this.confirmDestroy) {
               composer.startReplaceableGroup(537057918);
               TextKt.Text(StringAppend.finish(new StringBuilder("确认销毁 ").append(date).append(" "), mealName, " 的留样？"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               composer.endReplaceableGroup(false);
            } else {
               composer.startReplaceableGroup(537157211);
               // With 7,500,000 ms left, hours is 2 and the remaining 300,000 ms give 5 minutes;
               // leftover seconds are dropped.
               long remaining = pending.durationMillis;
               long hours = remaining / 3600000L;
               long minutes = remaining % 3600000L / 60000L;
               TextKt.Text(StringSeed.create("尚未满48小时（还差", hours, "时").append(minutes).append("分），不能销毁").toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               composer.endReplaceableGroup(false);
            }

            composer.endReplaceableGroup(false);
         } else {
            composer.startReplaceableGroup(537395291);
            TextKt.Text("无待销毁订单", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            composer.endReplaceableGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
