/*
 * Acts on a ShopBean and a GoodsBean. If the goods id is already in the selected set, the pair is
 * published to cartState. Otherwise the price text is parsed; a price that is not positive updates
 * a group of state holders and stops there. A positive price passes the held state holders, the
 * repository, the two beans and the parsed price to SampleHelpers.captureSample. Unit is returned
 * in every case.
 */
package unnamed;

import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.ShopBean;

import java.util.Set;
import kotlin.Unit;

public final class ShopGoodsAction implements SuspendFunction2 {
   /**
    * The price is kept as text and parsed anew on each call to f.
    */
   public final String price;
   /**
    * Holds the set of selected goods ids that f checks first; the same holder is also passed on to
    * captureSample.
    */
   public final bp1 selectedGoods;
   public final bp1 cartState;
   public final bp1 cartCount;
   public final bp1 onPriceZero;
   public final bp1 onInvalid;
   public final bp1 onFallback;
   public final MainBean mainBean;
   public final bp1 userState;
   public final OrderRepository repository;
   public final CoroutineScopeRef formatter;
   public final bp1 counterA;
   public final bp1 counterB;
   public final bp1 counterC;
   public final bp1 counterD;
   public final bp1 counterE;
   public final String titleText;
   public final bp1 counterF;
   public final bp1 counterG;
   public final bp1 counterH;
   public final OrderSyncOwner settings;
   public final bp1 counterI;

   public ShopGoodsAction(String price, bp1 selectedGoods, bp1 cartState, bp1 cartCount, bp1 onPriceZero, bp1 onInvalid, bp1 onFallback, MainBean mainBean, bp1 userState, OrderRepository repository, CoroutineScopeRef formatter, bp1 counterA, bp1 counterB, bp1 counterC, bp1 counterD, bp1 counterE, String titleText, bp1 counterF, bp1 counterG, bp1 counterH, OrderSyncOwner settings, bp1 counterI) {
      this.price = price;
      this.selectedGoods = selectedGoods;
      this.cartState = cartState;
      this.cartCount = cartCount;
      this.onPriceZero = onPriceZero;
      this.onInvalid = onInvalid;
      this.onFallback = onFallback;
      this.mainBean = mainBean;
      this.userState = userState;
      this.repository = repository;
      this.formatter = formatter;
      this.counterA = counterA;
      this.counterB = counterB;
      this.counterC = counterC;
      this.counterD = counterD;
      this.counterE = counterE;
      this.titleText = titleText;
      this.counterF = counterF;
      this.counterG = counterG;
      this.counterH = counterH;
      this.settings = settings;
      this.counterI = counterI;
   }

   @Override
   public final Object f(Object shop, Object goods) {
      String price = this.price;
      ShopBean shopBean = (ShopBean)shop;
      GoodsBean goodsBean = (GoodsBean)goods;
      // A null shop or goods fails here with NullPointerException; a wrong type has already failed
      // with ClassCastException in the casts above.
      shopBean.getClass();
      goodsBean.getClass();
      bp1 selectedGoods = this.selectedGoods;
      Set selected = (Set)selectedGoods.getValue();
      // Selection is tested by goods id, so the match relies on the id's equals and not on the
      // GoodsBean itself.
      if (selected.contains(goodsBean.getId())) {
         hx1 selection = new hx1(shopBean, goodsBean);
         this.cartState.setValue(selection);
      } else {
         float priceFloat = 0.0F;

         try {
            // A null, empty or non-numeric price leaves 0.0. For example, "12.5" parses to 12.5
            // and goes on to capture, while "abc" and "-3" both take the not-positive branch.
            // "NaN" parses to NaN, which fails the <= 0 test and so also reaches capture.
            priceFloat = Float.parseFloat(price);
         } catch (Exception ignored) {}

         if (priceFloat <= 0.0F) {
            // In the not-positive branch no capture happens. cartCount and onFallback get their
            // flags set, and the shop and goods are stored for whatever reads onPriceZero and
            // onInvalid.
            SampleHelpers.setStateFlag(this.cartCount, true);
            this.onPriceZero.setValue(shopBean);
            this.onInvalid.setValue(goodsBean);
            SampleHelpers.setEnabledFlag(this.onFallback, true);
         } else {
            MainBean mainBean = this.mainBean;
            bp1 userState = this.userState;
            OrderRepository repo = this.repository;
            CoroutineScopeRef formatter = this.formatter;
            bp1 counterA = this.counterA;
            bp1 counterB = this.counterB;
            bp1 counterC = this.counterC;
            bp1 counterD = this.counterD;
            bp1 counterE = this.counterE;
            String titleText = this.titleText;
            bp1 counterF = this.counterF;
            bp1 counterG = this.counterG;
            bp1 counterH = this.counterH;
            bp1 counterI = this.counterI;
            OrderSyncOwner settings = this.settings;
            // The argument order differs from the field order: selectedGoods comes between
            // titleText and counterF, and settings comes before counterI.
            SampleHelpers.captureSample(mainBean, userState, repo, formatter, counterA, counterB, counterC, counterD, counterE, titleText, selectedGoods, counterF, counterG, counterH, settings, counterI, shopBean, goodsBean, priceFloat);
         }
      }

      return Unit.INSTANCE;
   }
}
