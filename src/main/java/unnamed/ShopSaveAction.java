/*
 * Lets a two-argument function call ShopUiHelpers.ShopItemRow with row arguments stored at
 * construction. The first argument is the im0 composer. The second must be a non-null Integer,
 * which getClass checks. The flags come from q42.x applied to mode with its lowest bit set, so for
 * example a mode of 4 is passed in as 5.
 */
package unnamed;

import com.vellerix.sample.model.bean.ShopBean;
import kotlin.Unit;

public final class ShopSaveAction implements SuspendFunction2 {
   public final int type;
   public final ShopBean shop;
   public final boolean flagO;
   public final boolean flagP;
   public final Integer position;
   public final Direction callback;
   public final int mode;

   public ShopSaveAction(int type, ShopBean shop, boolean flagO, boolean flagP, Integer position, Direction callback, int mode) {
      this.type = type;
      this.shop = shop;
      this.flagO = flagO;
      this.flagP = flagP;
      this.position = position;
      this.callback = callback;
      this.mode = mode;
   }

   @Override
   public final Object f(Object first, Object second) {
      im0 composer = (im0)first;
      ((Integer)second).getClass();
      int flags = q42.x(this.mode | 1);
      ShopUiHelpers.ShopItemRow(this.type, this.shop, this.flagO, this.flagP, this.position, this.callback, composer, flags);
      return Unit.INSTANCE;
   }
}
