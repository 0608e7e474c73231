/*
 * Draws a shop-selection panel and two kinds of tappable cards through a composer object:
 * ShopPanel stacks a header with title, hint and refresh button, a shop list, a goods list for the
 * locked shop and a footer, while GoodsCard and ShopItemRow each draw one bordered card whose
 * colors follow its state. Every function follows the same sequence: fold the caller's changed
 * bits and per-argument composer checks into dirty, decide through composer.S whether to emit
 * content, pair each d0 with a later p(true) around a node, and finally hand the composer.t()
 * scope an object holding all arguments. The only shared state is the refresh icon cached in
 * r12.a.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.Spanned;
import android.util.Log;

import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.ShopBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Abstract with only static functions and no fields, so it cannot be instantiated itself and keeps
 * no state between calls.
 */
public abstract class ShopUiHelpers {
   /**
    * Background, text and border colors each choose isSelected first, then isEnabled, then a
    * fallback, so isSelected wins when both flags are true. The card's one text line is the mark
    * and the name joined by '-', and taps go to onSelect through a cached handler.
    */
   public static final void GoodsCard(GoodsBean goods, boolean isSelected, boolean isEnabled, pk0 onSelect, im0 composer, int changed) {
      // getClass() on a null onSelect throws NullPointerException before any composer call, so the
      // callback must be non-null.
      onSelect.getClass();
      composer.b0(1236261619);
      // Each argument owns a two-bit slot: goods 4/2, isSelected 32/16, isEnabled 256/128,
      // onSelect 2048/1024, and the caller's changed bits are ORed in, never replaced. With
      // changed 0 and every check taking the lower value, dirty is 2|16|128|1024 = 1170.
      int dirty = changed | (composer.f(goods) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16)
            | (composer.g(isEnabled) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024);
      // The second argument is false only when dirty & 0x493 equals 1170, meaning every slot took
      // its lower value and bit 0 is clear. If only the goods check picks 4, dirty becomes 1172
      // and 1172 & 0x493 = 1168, which is not 1170, so content is emitted.
      if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
         // Example: isSelected false and isEnabled true gives vs.c background, vs.m text, vs.c
         // border and elevation 0. The text is vs.m in both active states, so only the fallback
         // uses vs.k.
         long backgroundColor = isSelected ? vs.a : isEnabled ? vs.c : vs.m;
         long textColor = isSelected ? vs.m : isEnabled ? vs.m : vs.k;
         long borderColor = isSelected ? vs.a : isEnabled ? vs.c : vs.j;
         float elevation = isSelected ? 2.0F : 0.0F;
         ig2 shadowShape = jg2.a(8.0F);
         // The elevation and shadowShape go into the innermost modifier, and the result is then
         // wrapped by ShopLayout.h with a second 8F shape.
         wl1 clipped = ShopLayout.h(i52.C(tl1.a, elevation, shadowShape), jg2.a(8.0F));
         // 0x1c00 covers the onSelect slot plus the bit above it, so this is true only when that
         // slot holds exactly 2048, the higher value from composer.h(onSelect).
         boolean onSelectChanged = (dirty & 0x1c00) == 2048;
         // The handler stored in composer.P() is reused across calls; a new al1 is built and
         // written back with k0 only when onSelect's slot flags a change or the stored value is
         // tv.a.
         Object clickHandler = composer.P();
         if (onSelectChanged || clickHandler == tv.a) {
            clickHandler = new al1(5, onSelect);
            composer.k0(clickHandler);
         }
         wl1 backgroundModifier = zf2.g(pe0.k(clipped, false, null, (pk0) clickHandler, 15), backgroundColor, ShopLayout.l);
         ig2 borderShape = jg2.a(8.0F);
         ir2 borderBrush = new ir2(borderColor);
         // A 1F border in borderColor with the same 8F shape wraps the background and click layer,
         // then 4F and 8F go to ov0.W.
         wl1 contentModifier = ov0.W(backgroundModifier.c(new zi(1.0F, borderBrush, borderShape)), 4.0F, 8.0F);
         fj1 measurePolicy = mj.d(fl.t, false);
         // The key hash, the local map and the materialized modifier are gathered before d0 and
         // written into the node right after it.
         int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 localMap = composer.l();
         wl1 materialized = bj.N(composer, contentModifier);
         nv.d.getClass();
         iw factory = mv.b;
         // When getInserting() is true the node comes from factory, otherwise n0 is called; either
         // way the later p(true) matches this d0.
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         // The five writes use the mv setters in a fixed order: measure policy, local map, key
         // hash through both j82.m and j82.p, then the materialized modifier.
         j82.q(mv.e, composer, measurePolicy);
         j82.q(mv.d, composer, localMap);
         j82.m(composer, compositeKeyHash, mv.f);
         j82.p(composer, mv.g);
         j82.q(mv.c, composer, materialized);
         // The mark is cast to int before the join, so mark 3 and name Rice give "3-Rice", and a
         // null name gives "3-null" through string concatenation.
         c03.b((int) goods.getMark() + "-" + goods.getName(), null, textColor, j82.k(15), rj0.p, 0L, new yw2(3), 0L, 0, false, 2, 0,
               null, composer, 1597440, 24576, 244650);
         // Matches the d0 above, so the card's node is balanced before the scope step.
         composer.p(true);
      } else {
         // Only V runs when S returned false; the scope update below still runs on both paths.
         composer.V();
      }

      // When composer.t() returns a scope, its d field gets an ff2 built from the same arguments
      // and the original changed, not dirty.
      da2 scope = composer.t();
      if (scope != null) {
         scope.d = new ff2(goods, isSelected, isEnabled, onSelect, changed);
      }
   }

   /**
    * The shop list reads data.getShops(). Goods appear only when lockedShopIndex resolves to a
    * shop, and each list gets its own callback, with onRefresh behind the header button.
    */
   public static final void ShopPanel(
      MainBean data,
      Integer lockedShopIndex,
      Integer lockedGoodsIndex,
      Set lockedAngles,
      Map existRecord,
      DbBlock onShopSelect,
      DbBlock onGoodsSelect,
      Direction onRefresh,
      im0 composer,
      int changed
   ) {
      // Kept in a local because the empty-shops, empty-goods, no-shop and footer boxes all build
      // their policy from it.
      ji topStart = fl.t;
      // Both list callbacks must be non-null, since getClass() on null throws before the composer
      // is touched.
      onShopSelect.getClass();
      onGoodsSelect.getClass();
      composer.b0(-534298269);
      // There are eight two-bit slots, from data at 4/2 up to onRefresh at 8388608/4194304.
      // lockedShopIndex and lockedGoodsIndex use composer.f, while the other slots use composer.h.
      int dirty = changed | (composer.h(data) ? 4 : 2) | (composer.f(lockedShopIndex) ? 32 : 16)
            | (composer.f(lockedGoodsIndex) ? 256 : 128) | (composer.h(lockedAngles) ? 2048 : 1024)
            | (composer.h(existRecord) ? 16384 : 8192) | (composer.h(onShopSelect) ? 131072 : 65536)
            | (composer.h(onGoodsSelect) ? 1048576 : 524288) | (composer.h(onRefresh) ? 8388608 : 4194304);
      // 0x492493 keeps bit 0 and the upper bit of each slot; the sum of the lower values
      // 2+16+128+1024+8192+65536+524288+4194304 is 4793490, and only that pattern with bit 0 clear
      // skips emission.
      if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
         List shops;
         // A null data or a null shop list falls back to an empty list, so shops is never null below.
         if (data == null || (shops = data.getShops()) == null) {
            shops = CollectionsKt.emptyList();
         }

         tl1 modifier = tl1.a;
         // The root gets 1F through both pp2.e and pp2.b, then 8F through ov0.V, and its column
         // policy comes from top.
         wl1 rootModifier = ov0.V(pp2.b(pp2.e(modifier, 1.0F), 1.0F), 8.0F);
         hi top = fl.B;
         jt rootPolicy = ht.a(top, composer, 0);
         int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 rootLocals = composer.l();
         wl1 rootMaterialized = bj.N(composer, rootModifier);
         nv.d.getClass();
         iw factory = mv.b;
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         // The setters and the updater are read once into locals and reused for every nested node
         // below, so each node gets the same five writes.
         h measurePolicySetter = mv.e;
         j82.q(measurePolicySetter, composer, rootPolicy);
         h localMapSetter = mv.d;
         j82.q(localMapSetter, composer, rootLocals);
         Integer rootKey = rootKeyHash;
         h keyHashSetter = mv.f;
         j82.m(composer, rootKey, keyHashSetter);
         r5 keyHashUpdater = mv.g;
         j82.p(composer, keyHashUpdater);
         h modifierSetter = mv.c;
         j82.q(modifierSetter, composer, rootMaterialized);

         // Header: title with hint on the left, refresh button on the right
         wl1 headerModifier = ov0.Y(pp2.e(modifier, 1.0F), 4.0F, 6.0F, 4.0F, 6.0F);
         o3 spaceBetween = ShopLayout.e;
         ii centerVertically = fl.A;
         qg2 headerPolicy = og2.a(spaceBetween, centerVertically, composer, 54);
         int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 headerLocals = composer.l();
         wl1 headerMaterialized = bj.N(composer, headerModifier);
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, headerPolicy);
         j82.q(localMapSetter, composer, headerLocals);
         // Nested nodes pass both key-hash setters to x32.s in place of the separate j82.m and
         // j82.p calls used for the root.
         x32.s(headerKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, headerMaterialized);

         // The title row nests inside the header row and holds the title text followed by the hint
         // text.
         wl1 titleModifier = rg2.a();
         hf start = ShopLayout.a;
         qg2 titlePolicy = og2.a(start, centerVertically, composer, 54);
         int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 titleLocals = composer.l();
         wl1 titleMaterialized = bj.N(composer, titleModifier);
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, titlePolicy);
         j82.q(localMapSetter, composer, titleLocals);
         x32.s(titleKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, titleMaterialized);
         long titleSize = j82.k(16);
         rj0 bold = rj0.q;
         long primaryColor = vs.a;
         dp0 fontFamily = p4.a;
         // Title and hint share the pd3 wrapper around fontFamily; the title uses size 16, bold
         // and primaryColor, the hint size 12 and hintColor.
         c03.b("\u9009\u62e9\u6863\u53e3", new pd3(fontFamily), primaryColor, titleSize, bold, 0L, null, 0L, 0, false, 0, 0,
               null, composer, 1597446, 0, 262056);
         long hintSize = j82.k(12);
         long hintColor = vs.l;
         c03.b("\u64cd\u4f5c\uff1a\u653e\u4e0a\u6837\u54c1->\u9009\u62e9\u6863\u53e3->\u9009\u62e9\u6837\u54c1\uff0c\u5373\u53ef\u81ea\u52a8\u79f0\u91cd\u62cd\u7167\u6253\u5370\u7559\u6837\uff0c\u4f7f\u7528\u7f16\u53f7\u64cd\u4f5c\u7559\u6837\u66f4\u5feb",
               new pd3(fontFamily), hintColor, hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
               262120);
         // Matches only the title row's d0, so the header row stays open while the refresh button
         // is added beside it.
         composer.p(true);

         // The button's background uses primaryColor on a 5F shape; its icon and label then use
         // white.
         wl1 refreshBackground = zf2.g(ShopLayout.h(modifier, jg2.a(5.0F)), primaryColor, ShopLayout.l);
         // 0x1c00000 spans the onRefresh slot and the bit above it, so this is true only when the
         // slot holds 8388608.
         boolean onRefreshChanged = (dirty & 0x1c00000) == 8388608;
         Object refreshHandler = composer.P();
         if (onRefreshChanged || refreshHandler == tv.a) {
            // The same al1 class wraps each callback in this class, with 3 here, 4 in ShopItemRow
            // and 5 in GoodsCard as its first argument.
            refreshHandler = new al1(3, onRefresh);
            composer.k0(refreshHandler);
         }
         // Click handling is layered on the background before 8F and 2F are passed to ov0.W, so
         // the padded area stays inside the clickable one.
         wl1 refreshModifier = ov0.W(pe0.k(refreshBackground, false, null, (pk0) refreshHandler, 15), 8.0F, 2.0F);
         qg2 refreshPolicy = og2.a(start, fl.z, composer, 48);
         int refreshKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 refreshLocals = composer.l();
         wl1 refreshMaterialized = bj.N(composer, refreshModifier);
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, refreshPolicy);
         j82.q(localMapSetter, composer, refreshLocals);
         x32.s(refreshKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, refreshMaterialized);

         // Lazily built and cached refresh icon
         or0 refreshIcon = r12.a;
         // The vector is built only while r12.a is null and then stored there, so later calls
         // reuse the same icon instead of rebuilding its path.
         if (refreshIcon == null) {
            // The builder is named "Filled.Refresh" with 24F for each size value; the first curve
            // is added straight to pathBuilder.a, and the later calls extend the same list before
            // nr0.a attaches it with fill.
            nr0 iconBuilder = new nr0("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFill = w83.a;
            ir2 fill = new ir2(ts.b);
            im1 pathBuilder = new im1(1, false);
            pathBuilder.h(17.65F, 6.35F);
            oy1 curve = new oy1(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
            ArrayList nodes = pathBuilder.a;
            nodes.add(curve);
            pathBuilder.d(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
            pathBuilder.i(3.57F, 8.0F, 7.99F, 8.0F);
            pathBuilder.d(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
            pathBuilder.e(-2.08F);
            pathBuilder.d(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
            pathBuilder.d(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
            pathBuilder.i(2.69F, -6.0F, 6.0F, -6.0F);
            pathBuilder.d(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
            pathBuilder.f(13.0F, 11.0F);
            pathBuilder.e(7.0F);
            // An ez1 node is appended directly to the shared node list, between the pathBuilder
            // calls around it.
            nodes.add(new ez1(4.0F));
            pathBuilder.g(-2.35F, 2.35F);
            pathBuilder.c();
            nr0.a(iconBuilder, nodes, fill);
            refreshIcon = iconBuilder.b();
            r12.a = refreshIcon;
         }

         wl1 iconModifier = pp2.j(modifier, 14.0F);
         long white = vs.m;
         // The icon's description and the text beside it use the same string literal, with a 14F
         // icon size and a 2F gap between them.
         ir0.a(refreshIcon, "\u5237\u65b0", iconModifier, white, composer, 432, 0);
         q42.a(composer, pp2.m(2.0F));
         c03.b("\u5237\u65b0", null, white, j82.k(12), bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
               262058);
         // The first p(true) matches the refresh button's d0 and the second matches the header
         // row's.
         composer.p(true);
         composer.p(true);

         // Shop list section
         wl1 shopSectionModifier = ov0.X(pp2.e(modifier, 1.0F), 8.0F, 0.0F, 2);
         jt shopSectionPolicy = ht.a(top, composer, 0);
         int shopSectionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 shopSectionLocals = composer.l();
         wl1 shopSectionMaterialized = bj.N(composer, shopSectionModifier);
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, shopSectionPolicy);
         j82.q(localMapSetter, composer, shopSectionLocals);
         x32.s(shopSectionKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, shopSectionMaterialized);
         // Each branch is wrapped by a0 with its own integer key and ends with p(false), after its
         // inner node has been matched by p(true).
         if (shops.isEmpty()) {
            composer.a0(-1993346622);
            wl1 emptyShopsModifier = pp2.e(modifier, 1.0F);
            fj1 emptyShopsPolicy = mj.d(topStart, false);
            int emptyShopsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            nz1 emptyShopsLocals = composer.l();
            wl1 emptyShopsMaterialized = bj.N(composer, emptyShopsModifier);
            composer.d0();
            if (composer.getInserting()) {
               composer.k(factory);
            } else {
               composer.n0();
            }
            j82.q(measurePolicySetter, composer, emptyShopsPolicy);
            j82.q(localMapSetter, composer, emptyShopsLocals);
            x32.s(emptyShopsKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
            j82.q(modifierSetter, composer, emptyShopsMaterialized);
            long emptyShopsSize = j82.k(14);
            c03.b("\u6682\u65e0\u6863\u53e3\u4fe1\u606f", null, vs.k, emptyShopsSize, null, 0L, null, 0L, 0, false, 0, 0,
                  null, composer, 24582, 0, 262122);
            composer.p(true);
            composer.p(false);
         } else {
            composer.a0(-1993076240);
            wl1 shopListModifier = pp2.e(modifier, 1.0F);
            xo shopListArrangement = yi1.m(62, 0.0F);
            // The list content is given shops, lockedShopIndex, existRecord and onShopSelect
            // through x81 with 4 as its last argument. The goods list uses the same class with 5.
            qt1.a(shopListModifier, jg2.a(0.0F), yi1.l(white, composer, 0), shopListArrangement,
                  zf2.A(-1074280475, new x81(shops, lockedShopIndex, existRecord, onShopSelect, 4), composer), composer,
                  196614, 16);
            composer.p(false);
         }

         // Matches the shop section's d0, and the goods section opens as a sibling under the root.
         composer.p(true);

         // Goods list section for the selected shop
         wl1 goodsSectionModifier = ov0.X(kt.a(pp2.e(modifier, 1.0F)), 8.0F, 0.0F, 2);
         jt goodsSectionPolicy = ht.a(top, composer, 0);
         int goodsSectionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 goodsSectionLocals = composer.l();
         wl1 goodsSectionMaterialized = bj.N(composer, goodsSectionModifier);
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, goodsSectionPolicy);
         j82.q(localMapSetter, composer, goodsSectionLocals);
         x32.s(goodsSectionKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, goodsSectionMaterialized);
         long goodsTitleSize = j82.k(16);
         c03.b("\u9009\u62e9\u9910\u54c1", ov0.X(modifier, 0.0F, 6.0F, 1), primaryColor, goodsTitleSize, bold, 0L, null,
               0L, 0, false, 0, 0, null, composer, 1597494, 0, 262056);
         ShopBean selectedShop;
         // No lookup happens without a locked index, so a null lockedShopIndex always falls to the
         // placeholder branch; otherwise the result of ns.y0 on shops decides the branch.
         if (lockedShopIndex != null) {
            selectedShop = (ShopBean) ns.y0(lockedShopIndex.intValue(), shops);
         } else {
            selectedShop = null;
         }

         if (selectedShop != null) {
            composer.a0(-1724233017);
            // The list to draw comes from ns.Q0 over the shop's goods with oi0(19), and emptiness
            // is tested on that result rather than on getGoods().
            List goodsList = ns.Q0(selectedShop.getGoods(), new oi0(19));
            if (goodsList.isEmpty()) {
               composer.a0(-1724165809);
               wl1 emptyGoodsModifier = kt.a(pp2.e(modifier, 1.0F));
               fj1 emptyGoodsPolicy = mj.d(topStart, false);
               int emptyGoodsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               nz1 emptyGoodsLocals = composer.l();
               wl1 emptyGoodsMaterialized = bj.N(composer, emptyGoodsModifier);
               composer.d0();
               if (composer.getInserting()) {
                  composer.k(factory);
               } else {
                  composer.n0();
               }
               j82.q(measurePolicySetter, composer, emptyGoodsPolicy);
               j82.q(localMapSetter, composer, emptyGoodsLocals);
               x32.s(emptyGoodsKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
               j82.q(modifierSetter, composer, emptyGoodsMaterialized);
               long emptyGoodsSize = j82.k(14);
               c03.b("\u8be5\u6863\u53e3\u6682\u65e0\u5546\u54c1", null, vs.k, emptyGoodsSize, null, 0L, null, 0L, 0,
                     false, 0, 0, null, composer, 24582, 0, 262122);
               composer.p(true);
               composer.p(false);
            } else {
               composer.a0(-1723864024);
               wl1 goodsListModifier = kt.a(pp2.e(modifier, 1.0F));
               xo goodsListArrangement = yi1.m(62, 0.0F);
               // Receives goodsList, lockedGoodsIndex, lockedAngles and onGoodsSelect, and uses
               // the same list settings as the shop list.
               qt1.a(goodsListModifier, jg2.a(0.0F), yi1.l(white, composer, 0), goodsListArrangement,
                     zf2.A(-239685065, new x81(goodsList, lockedGoodsIndex, lockedAngles, onGoodsSelect, 5), composer),
                     composer, 196608, 16);
               composer.p(false);
            }

            // Matches the a0 of the selected-shop branch, after whichever inner branch ran has
            // matched its own a0.
            composer.p(false);
         } else {
            // This branch shows a message in vs.k at size 14 in place of the goods list.
            composer.a0(-1722385696);
            wl1 noShopModifier = kt.a(pp2.e(modifier, 1.0F));
            fj1 noShopPolicy = mj.d(topStart, false);
            int noShopKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            nz1 noShopLocals = composer.l();
            wl1 noShopMaterialized = bj.N(composer, noShopModifier);
            composer.d0();
            if (composer.getInserting()) {
               composer.k(factory);
            } else {
               composer.n0();
            }
            j82.q(measurePolicySetter, composer, noShopPolicy);
            j82.q(localMapSetter, composer, noShopLocals);
            x32.s(noShopKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
            j82.q(modifierSetter, composer, noShopMaterialized);
            long noShopSize = j82.k(14);
            c03.b("\u8bf7\u5148\u9009\u62e9\u6863\u53e3", null, vs.k, noShopSize, null, 0L, null, 0L, 0, false, 0, 0,
                  null, composer, 24582, 0, 262122);
            composer.p(true);
            composer.p(false);
         }

         // Matches the goods section's d0 before the footer is added to the root.
         composer.p(true);

         // Footer with support hint
         wl1 footerModifier = pp2.e(modifier, 1.0F);
         fj1 footerPolicy = mj.d(topStart, false);
         int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 footerLocals = composer.l();
         wl1 footerMaterialized = bj.N(composer, footerModifier);
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, footerPolicy);
         j82.q(localMapSetter, composer, footerLocals);
         x32.s(footerKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, footerMaterialized);
         // The footer text uses hintColor at size 11 and passes the same yw2(3) as the card
         // labels.
         c03.b("\u5982\u9047\u6280\u672f\u95ee\u9898\uff0c\u8bf7\u81f4\u7535 130-0000-0000 \u83b7\u53d6\u5e2e\u52a9",
               null, hintColor, j82.k(11), null, 0L, new yw2(3), 0L, 0, false, 0, 0, null, composer, 24582, 0, 261098);
         composer.p(true);
         // The last p(true) matches the root's d0, which balances all nine nodes opened in this
         // function.
         composer.p(true);
      } else {
         composer.V();
      }

      // The scope receives a BeanLoadAction holding all eight arguments plus the original changed
      // value.
      da2 scope = composer.t();
      if (scope != null) {
         scope.d = new BeanLoadAction(data, lockedShopIndex, lockedGoodsIndex, lockedAngles, existRecord, onShopSelect, onGoodsSelect,
               onRefresh, changed);
      }
   }

   /**
    * Coloring works as in GoodsCard, with isPinned in place of isSelected and isHighlighted in
    * place of isEnabled. The label uses index instead of a mark, and a count badge is added when
    * existCount is positive.
    */
   public static final void ShopItemRow(
      int index,
      ShopBean shop,
      boolean isPinned,
      boolean isHighlighted,
      Integer existCount,
      Direction onSelect,
      im0 composer,
      int changed
   ) {
      onSelect.getClass();
      composer.b0(-784836303);
      int dirty;
      // A slot is checked only when the caller left both of its bits clear in changed. With
      // changed 0 every argument is checked, while with changed 4 the index check is skipped and
      // the 4 is carried into dirty as-is.
      if ((changed & 6) == 0) {
         dirty = (composer.d(index) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         // Bit 0x40 of changed picks composer.h over composer.f for shop; both paths set 32 or 16.
         dirty |= ((changed & 0x40) == 0 ? composer.f(shop) : composer.h(shop)) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.g(isPinned) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.g(isHighlighted) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.f(existCount) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.h(onSelect) ? 131072 : 65536;
      }

      // The lower values for the six slots sum to 2+16+128+1024+8192+65536 = 74898, and 0x12493
      // masks exactly those bits plus bit 0.
      if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
         long backgroundColor = isPinned ? vs.a : isHighlighted ? vs.c : vs.m;
         long textColor = isPinned ? vs.m : isHighlighted ? vs.m : vs.k;
         long borderColor = isPinned ? vs.a : isHighlighted ? vs.c : vs.j;
         float elevation = isPinned ? 2.0F : 0.0F;
         ig2 shadowShape = jg2.a(8.0F);
         tl1 modifier = tl1.a;
         wl1 clipped = ShopLayout.h(i52.C(modifier, elevation, shadowShape), jg2.a(8.0F));
         // 0x70000 covers the onSelect slot and the bit above it, so a new handler is needed only
         // when the slot holds exactly 131072.
         boolean onSelectChanged = (dirty & 0x70000) == 131072;
         Object clickHandler = composer.P();
         if (onSelectChanged || clickHandler == tv.a) {
            clickHandler = new al1(4, onSelect);
            composer.k0(clickHandler);
         }
         wl1 backgroundModifier = zf2.g(pe0.k(clipped, false, null, (pk0) clickHandler, 15), backgroundColor, ShopLayout.l);
         ig2 borderShape = jg2.a(8.0F);
         ir2 borderBrush = new ir2(borderColor);
         wl1 contentModifier = ov0.W(backgroundModifier.c(new zi(1.0F, borderBrush, borderShape)), 4.0F, 8.0F);
         // topStart serves both as the box's policy alignment and as the label's alignment passed
         // through ShopLayout.h.
         ji topStart = fl.t;
         fj1 measurePolicy = mj.d(topStart, false);
         int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         nz1 localMap = composer.l();
         wl1 materialized = bj.N(composer, contentModifier);
         nv.d.getClass();
         iw factory = mv.b;
         composer.d0();
         if (composer.getInserting()) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         h measurePolicySetter = mv.e;
         j82.q(measurePolicySetter, composer, measurePolicy);
         h localMapSetter = mv.d;
         j82.q(localMapSetter, composer, localMap);
         Integer keyHash = compositeKeyHash;
         h keyHashSetter = mv.f;
         j82.m(composer, keyHash, keyHashSetter);
         r5 keyHashUpdater = mv.g;
         j82.p(composer, keyHashUpdater);
         h modifierSetter = mv.c;
         j82.q(modifierSetter, composer, materialized);
         // Index 0 and a shop named Main give "0-Main"; shop must be non-null because getName() is
         // called on it.
         String label = index + "-" + shop.getName();
         long labelSize = j82.k(15);
         rj0 bold = rj0.q;
         c03.b(label, ShopLayout.h(modifier, topStart), textColor, labelSize, bold, 0L, new yw2(3), 0L, 0, false, 2, 0, null,
               composer, 1597440, 24576, 244648);
         // Count badge in the top end corner
         if (existCount != null && existCount.intValue() > 0) {
            // Null, zero and negative counts all take the else branch, which opens and matches an
            // empty group, so no badge is drawn.
            composer.a0(1698462213);
            ji topEnd = fl.r;
            // The badge is aligned with topEnd through ShopLayout.h, passed through m6.N, and
            // given 16F by pp2.j.
            wl1 badgeModifier = pp2.j(m6.N(ShopLayout.h(modifier, topEnd)), 16.0F);
            fj1 badgePolicy = mj.d(topEnd, false);
            int badgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            nz1 badgeLocals = composer.l();
            wl1 badgeMaterialized = bj.N(composer, badgeModifier);
            composer.d0();
            if (composer.getInserting()) {
               composer.k(factory);
            } else {
               composer.n0();
            }
            j82.q(measurePolicySetter, composer, badgePolicy);
            j82.q(localMapSetter, composer, badgeLocals);
            x32.s(badgeKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
            j82.q(modifierSetter, composer, badgeMaterialized);
            // The count is shown as a plain number, so existCount 7 renders "7" at size 16 in
            // bold.
            String countText = String.valueOf(existCount.intValue());
            long countSize = j82.k(16);
            c03.b(countText, null, vs.m, countSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
            composer.p(false);
         } else {
            composer.a0(1698929259);
            composer.p(false);
         }

         // Matches the card's d0, after the badge branch has matched its own a0.
         composer.p(true);
      } else {
         composer.V();
      }

      // The scope receives a ShopSaveAction built from all six arguments and the original changed.
      da2 scope = composer.t();
      if (scope != null) {
         scope.d = new ShopSaveAction(index, shop, isPinned, isHighlighted, existCount, onSelect, changed);
      }
   }

}
