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

public abstract class ShopUiHelpers {
   public static final void GoodsCard(GoodsBean goods, boolean isSelected, boolean isEnabled, pk0 onSelect, im0 composer, int changed) {
      onSelect.getClass();
      composer.b0(1236261619);
      // Each argument gets its own bit field: 4/2, 32/16, 256/128 and 2048/1024. The higher value
      // is used when the composer check returns true.
      int dirty = changed | (composer.f(goods) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16)
            | (composer.g(isEnabled) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024);
      // 0x493 keeps bit 0 and the second bit of each argument's field. The value 1170 (2 + 16 +
      // 128 + 1024) means all four checks returned false and bit 0 is clear. Any other result
      // sends the call into the body.
      if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
         long backgroundColor = isSelected ? vs.a : isEnabled ? vs.c : vs.m;
         long textColor = isSelected ? vs.m : isEnabled ? vs.m : vs.k;
         long borderColor = isSelected ? vs.a : isEnabled ? vs.c : vs.j;
         float elevation = isSelected ? 2.0F : 0.0F;
         ig2 shadowShape = jg2.a(8.0F);
         wl1 clipped = qt1.h(i52.C(tl1.a, elevation, shadowShape), jg2.a(8.0F));
         // The onSelect field equals 2048 only when h(onSelect) returned true and changed put no
         // other bit there. In that case, or when the slot holds tv.a, a new click handler is
         // built and stored. Otherwise the stored one is reused.
         boolean onSelectChanged = (dirty & 0x1c00) == 2048;
         Object clickHandler = composer.P();
         if (onSelectChanged || clickHandler == tv.a) {
            clickHandler = new al1(5, onSelect);
            composer.k0(clickHandler);
         }
         wl1 backgroundModifier = zf2.g(pe0.k(clipped, false, null, (pk0) clickHandler, 15), backgroundColor, un.l);
         ig2 borderShape = jg2.a(8.0F);
         ir2 borderBrush = new ir2(borderColor);
         wl1 contentModifier = ov0.W(backgroundModifier.c(new zi(1.0F, borderBrush, borderShape)), 4.0F, 8.0F);
         fj1 measurePolicy = mj.d(fl.t, false);
         int compositeKeyHash = Long.hashCode(composer.T);
         nz1 localMap = composer.l();
         wl1 materialized = bj.N(composer, contentModifier);
         nv.d.getClass();
         iw factory = mv.b;
         composer.d0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(mv.e, composer, measurePolicy);
         j82.q(mv.d, composer, localMap);
         j82.m(composer, compositeKeyHash, mv.f);
         j82.p(composer, mv.g);
         j82.q(mv.c, composer, materialized);
         c03.b((int) goods.b() + "-" + goods.c(), null, textColor, j82.k(15), rj0.p, 0L, new yw2(3), 0L, 0, false, 2, 0,
               null, composer, 1597440, 24576, 244650);
         composer.p(true);
      } else {
         composer.V();
      }

      da2 scope = composer.t();
      if (scope != null) {
         // The stored object captures the original changed, not the computed dirty, together with
         // the same arguments.
         scope.d = new ff2(goods, isSelected, isEnabled, onSelect, changed);
      }
   }

   public static final void ShopPanel(
      MainBean data,
      Integer lockedShopIndex,
      Integer lockedGoodsIndex,
      Set lockedAngles,
      Map existRecord,
      al0 onShopSelect,
      al0 onGoodsSelect,
      pk0 onRefresh,
      im0 composer,
      int changed
   ) {
      ji topStart = fl.t;
      onShopSelect.getClass();
      onGoodsSelect.getClass();
      composer.b0(-534298269);
      int dirty = changed | (composer.h(data) ? 4 : 2) | (composer.f(lockedShopIndex) ? 32 : 16)
            | (composer.f(lockedGoodsIndex) ? 256 : 128) | (composer.h(lockedAngles) ? 2048 : 1024)
            | (composer.h(existRecord) ? 16384 : 8192) | (composer.h(onShopSelect) ? 131072 : 65536)
            | (composer.h(onGoodsSelect) ? 1048576 : 524288) | (composer.h(onRefresh) ? 8388608 : 4194304);
      // 4793490 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304, the false result of all
      // eight argument checks. 0x492493 isolates those bits plus bit 0.
      if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
         List shops;
         // A null data or a null shop list falls back to bc0.m, so shops is never null below.
         if (data == null || (shops = data.n()) == null) {
            shops = bc0.m;
         }

         tl1 modifier = tl1.a;
         wl1 rootModifier = ov0.V(pp2.b(pp2.e(modifier, 1.0F), 1.0F), 8.0F);
         hi top = fl.B;
         jt rootPolicy = ht.a(top, composer, 0);
         int rootKeyHash = Long.hashCode(composer.T);
         nz1 rootLocals = composer.l();
         wl1 rootMaterialized = bj.N(composer, rootModifier);
         nv.d.getClass();
         iw factory = mv.b;
         composer.d0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.n0();
         }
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
         o3 spaceBetween = qt1.e;
         ii centerVertically = fl.A;
         qg2 headerPolicy = og2.a(spaceBetween, centerVertically, composer, 54);
         int headerKeyHash = Long.hashCode(composer.T);
         nz1 headerLocals = composer.l();
         wl1 headerMaterialized = bj.N(composer, headerModifier);
         composer.d0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, headerPolicy);
         j82.q(localMapSetter, composer, headerLocals);
         x32.s(headerKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, headerMaterialized);

         wl1 titleModifier = rg2.a();
         hf start = qt1.a;
         qg2 titlePolicy = og2.a(start, centerVertically, composer, 54);
         int titleKeyHash = Long.hashCode(composer.T);
         nz1 titleLocals = composer.l();
         wl1 titleMaterialized = bj.N(composer, titleModifier);
         composer.d0();
         if (composer.S) {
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
         c03.b("\u9009\u62e9\u6863\u53e3", new pd3(fontFamily), primaryColor, titleSize, bold, 0L, null, 0L, 0, false, 0, 0,
               null, composer, 1597446, 0, 262056);
         long hintSize = j82.k(12);
         long hintColor = vs.l;
         c03.b("\u64cd\u4f5c\uff1a\u653e\u4e0a\u6837\u54c1->\u9009\u62e9\u6863\u53e3->\u9009\u62e9\u6837\u54c1\uff0c\u5373\u53ef\u81ea\u52a8\u79f0\u91cd\u62cd\u7167\u6253\u5370\u7559\u6837\uff0c\u4f7f\u7528\u7f16\u53f7\u64cd\u4f5c\u7559\u6837\u66f4\u5feb",
               new pd3(fontFamily), hintColor, hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
               262120);
         composer.p(true);

         wl1 refreshBackground = zf2.g(qt1.h(modifier, jg2.a(5.0F)), primaryColor, un.l);
         // This is the same reuse rule as for the other click handlers, applied to onRefresh's
         // field at 0x1c00000.
         boolean onRefreshChanged = (dirty & 0x1c00000) == 8388608;
         Object refreshHandler = composer.P();
         if (onRefreshChanged || refreshHandler == tv.a) {
            refreshHandler = new al1(3, onRefresh);
            composer.k0(refreshHandler);
         }
         wl1 refreshModifier = ov0.W(pe0.k(refreshBackground, false, null, (pk0) refreshHandler, 15), 8.0F, 2.0F);
         qg2 refreshPolicy = og2.a(start, fl.z, composer, 48);
         int refreshKeyHash = Long.hashCode(composer.T);
         nz1 refreshLocals = composer.l();
         wl1 refreshMaterialized = bj.N(composer, refreshModifier);
         composer.d0();
         if (composer.S) {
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
         // The icon is built once and kept in r12.a. Later calls reuse it without rebuilding the
         // path.
         if (refreshIcon == null) {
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
            nodes.add(new ez1(4.0F));
            pathBuilder.g(-2.35F, 2.35F);
            pathBuilder.c();
            nr0.a(iconBuilder, nodes, fill);
            refreshIcon = iconBuilder.b();
            r12.a = refreshIcon;
         }

         wl1 iconModifier = pp2.j(modifier, 14.0F);
         long white = vs.m;
         ir0.a(refreshIcon, "\u5237\u65b0", iconModifier, white, composer, 432, 0);
         q42.a(composer, pp2.m(2.0F));
         c03.b("\u5237\u65b0", null, white, j82.k(12), bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
               262058);
         composer.p(true);
         composer.p(true);

         // Shop list section
         wl1 shopSectionModifier = ov0.X(pp2.e(modifier, 1.0F), 8.0F, 0.0F, 2);
         jt shopSectionPolicy = ht.a(top, composer, 0);
         int shopSectionKeyHash = Long.hashCode(composer.T);
         nz1 shopSectionLocals = composer.l();
         wl1 shopSectionMaterialized = bj.N(composer, shopSectionModifier);
         composer.d0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, shopSectionPolicy);
         j82.q(localMapSetter, composer, shopSectionLocals);
         x32.s(shopSectionKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, shopSectionMaterialized);
         if (shops.isEmpty()) {
            composer.a0(-1993346622);
            wl1 emptyShopsModifier = pp2.e(modifier, 1.0F);
            fj1 emptyShopsPolicy = mj.d(topStart, false);
            int emptyShopsKeyHash = Long.hashCode(composer.T);
            nz1 emptyShopsLocals = composer.l();
            wl1 emptyShopsMaterialized = bj.N(composer, emptyShopsModifier);
            composer.d0();
            if (composer.S) {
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
            qt1.a(shopListModifier, jg2.a(0.0F), yi1.l(white, composer, 0), shopListArrangement,
                  zf2.A(-1074280475, new x81(shops, lockedShopIndex, existRecord, onShopSelect, 4), composer), composer,
                  196614, 16);
            composer.p(false);
         }

         composer.p(true);

         // Goods list section for the selected shop
         wl1 goodsSectionModifier = ov0.X(kt.a(pp2.e(modifier, 1.0F)), 8.0F, 0.0F, 2);
         jt goodsSectionPolicy = ht.a(top, composer, 0);
         int goodsSectionKeyHash = Long.hashCode(composer.T);
         nz1 goodsSectionLocals = composer.l();
         wl1 goodsSectionMaterialized = bj.N(composer, goodsSectionModifier);
         composer.d0();
         if (composer.S) {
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
         // With no locked index, selectedShop stays null and the prompt branch below is shown
         // instead of a goods list.
         if (lockedShopIndex != null) {
            selectedShop = (ShopBean) ns.y0(lockedShopIndex.intValue(), shops);
         } else {
            selectedShop = null;
         }

         if (selectedShop != null) {
            composer.a0(-1724233017);
            List goodsList = ns.Q0(selectedShop.e(), new oi0(19));
            if (goodsList.isEmpty()) {
               composer.a0(-1724165809);
               wl1 emptyGoodsModifier = kt.a(pp2.e(modifier, 1.0F));
               fj1 emptyGoodsPolicy = mj.d(topStart, false);
               int emptyGoodsKeyHash = Long.hashCode(composer.T);
               nz1 emptyGoodsLocals = composer.l();
               wl1 emptyGoodsMaterialized = bj.N(composer, emptyGoodsModifier);
               composer.d0();
               if (composer.S) {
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
               qt1.a(goodsListModifier, jg2.a(0.0F), yi1.l(white, composer, 0), goodsListArrangement,
                     zf2.A(-239685065, new x81(goodsList, lockedGoodsIndex, lockedAngles, onGoodsSelect, 5), composer),
                     composer, 196608, 16);
               composer.p(false);
            }

            composer.p(false);
         } else {
            composer.a0(-1722385696);
            wl1 noShopModifier = kt.a(pp2.e(modifier, 1.0F));
            fj1 noShopPolicy = mj.d(topStart, false);
            int noShopKeyHash = Long.hashCode(composer.T);
            nz1 noShopLocals = composer.l();
            wl1 noShopMaterialized = bj.N(composer, noShopModifier);
            composer.d0();
            if (composer.S) {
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

         composer.p(true);

         // Footer with support hint
         wl1 footerModifier = pp2.e(modifier, 1.0F);
         fj1 footerPolicy = mj.d(topStart, false);
         int footerKeyHash = Long.hashCode(composer.T);
         nz1 footerLocals = composer.l();
         wl1 footerMaterialized = bj.N(composer, footerModifier);
         composer.d0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.n0();
         }
         j82.q(measurePolicySetter, composer, footerPolicy);
         j82.q(localMapSetter, composer, footerLocals);
         x32.s(footerKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
         j82.q(modifierSetter, composer, footerMaterialized);
         c03.b("\u5982\u9047\u6280\u672f\u95ee\u9898\uff0c\u8bf7\u81f4\u7535 130-0000-0000 \u83b7\u53d6\u5e2e\u52a9",
               null, hintColor, j82.k(11), null, 0L, new yw2(3), 0L, 0, false, 0, 0, null, composer, 24582, 0, 261098);
         composer.p(true);
         composer.p(true);
      } else {
         composer.V();
      }

      da2 scope = composer.t();
      if (scope != null) {
         scope.d = new df2(data, lockedShopIndex, lockedGoodsIndex, lockedAngles, existRecord, onShopSelect, onGoodsSelect,
               onRefresh, changed);
      }
   }

   public static final void ShopItemRow(
      int index,
      ShopBean shop,
      boolean isPinned,
      boolean isHighlighted,
      Integer existCount,
      pk0 onSelect,
      im0 composer,
      int changed
   ) {
      onSelect.getClass();
      composer.b0(-784836303);
      int dirty;
      // An argument is compared only when its field in changed is zero. A nonzero field from the
      // caller is carried into dirty unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.d(index) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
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

      // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the false result of all six argument checks.
      // It is compared under the 0x12493 mask.
      if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
         long backgroundColor = isPinned ? vs.a : isHighlighted ? vs.c : vs.m;
         long textColor = isPinned ? vs.m : isHighlighted ? vs.m : vs.k;
         long borderColor = isPinned ? vs.a : isHighlighted ? vs.c : vs.j;
         float elevation = isPinned ? 2.0F : 0.0F;
         ig2 shadowShape = jg2.a(8.0F);
         tl1 modifier = tl1.a;
         wl1 clipped = qt1.h(i52.C(modifier, elevation, shadowShape), jg2.a(8.0F));
         // Because changed's field is kept when it is nonzero, a caller that passes 131072 for
         // onSelect also forces a new handler here.
         boolean onSelectChanged = (dirty & 0x70000) == 131072;
         Object clickHandler = composer.P();
         if (onSelectChanged || clickHandler == tv.a) {
            clickHandler = new al1(4, onSelect);
            composer.k0(clickHandler);
         }
         wl1 backgroundModifier = zf2.g(pe0.k(clipped, false, null, (pk0) clickHandler, 15), backgroundColor, un.l);
         ig2 borderShape = jg2.a(8.0F);
         ir2 borderBrush = new ir2(borderColor);
         wl1 contentModifier = ov0.W(backgroundModifier.c(new zi(1.0F, borderBrush, borderShape)), 4.0F, 8.0F);
         ji topStart = fl.t;
         fj1 measurePolicy = mj.d(topStart, false);
         int compositeKeyHash = Long.hashCode(composer.T);
         nz1 localMap = composer.l();
         wl1 materialized = bj.N(composer, contentModifier);
         nv.d.getClass();
         iw factory = mv.b;
         composer.d0();
         if (composer.S) {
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
         String label = index + "-" + shop.g();
         long labelSize = j82.k(15);
         rj0 bold = rj0.q;
         c03.b(label, b53.h(modifier, topStart), textColor, labelSize, bold, 0L, new yw2(3), 0L, 0, false, 2, 0, null,
               composer, 1597440, 24576, 244648);
         // Count badge in the top end corner
         if (existCount != null && existCount.intValue() > 0) {
            composer.a0(1698462213);
            ji topEnd = fl.r;
            wl1 badgeModifier = pp2.j(m6.N(b53.h(modifier, topEnd)), 16.0F);
            fj1 badgePolicy = mj.d(topEnd, false);
            int badgeKeyHash = Long.hashCode(composer.T);
            nz1 badgeLocals = composer.l();
            wl1 badgeMaterialized = bj.N(composer, badgeModifier);
            composer.d0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.n0();
            }
            j82.q(measurePolicySetter, composer, badgePolicy);
            j82.q(localMapSetter, composer, badgeLocals);
            x32.s(badgeKeyHash, composer, keyHashSetter, composer, keyHashUpdater);
            j82.q(modifierSetter, composer, badgeMaterialized);
            String countText = String.valueOf(existCount.intValue());
            long countSize = j82.k(16);
            c03.b(countText, null, vs.m, countSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
            composer.p(false);
         } else {
            composer.a0(1698929259);
            composer.p(false);
         }

         composer.p(true);
      } else {
         composer.V();
      }

      da2 scope = composer.t();
      if (scope != null) {
         scope.d = new ef2(index, shop, isPinned, isHighlighted, existCount, onSelect, changed);
      }
   }

   // Max-heap insert that skips a value already at the top or at the end
   public static final void pushHeap(zn1 heap, int value) {
      // Only the root and the last slot are compared, so an equal value stored deeper in the heap
      // is still inserted a second time.
      if (heap.b != 0 && (heap.c(0) == value || heap.c(heap.b - 1) == value)) {
         return;
      }

      int index = heap.b;
      heap.a(value);
      int parent;
      for (; index > 0; index = parent) {
         // Parent of a slot in a zero-based array heap, the same as (index - 1) / 2 for index > 0:
         // index 1 or 2 gives 0, and index 3 or 4 gives 1.
         parent = (index + 1 >>> 1) - 1;
         int parentValue = heap.c(parent);
         // Stopping on equality leaves a new value that ties with its parent below that parent,
         // which keeps the loop from moving equal values around.
         if (value <= parentValue) {
            break;
         }

         // The parent value moves down into the hole rather than being swapped, and value is
         // written once, at its final slot, after the loop.
         heap.e(index, parentValue);
      }

      heap.e(index, value);
   }

   public static final Collection mergeCollections(Collection collection, Collection elements) {
      // A null elements throws here. An empty elements returns collection as is, even when that is
      // null.
      elements.getClass();
      if (elements.isEmpty()) {
         return collection;
      }

      if (collection == null) {
         // elements itself is returned, not a copy, so later merges into the result may change it.
         return elements;
      }

      // A LinkedHashSet argument is changed in place. Any other collection is copied into a new
      // LinkedHashSet, which drops duplicates and keeps first-seen order.
      if (collection instanceof LinkedHashSet) {
         ((LinkedHashSet) collection).addAll(elements);
         return collection;
      }

      AbstractCollection merged = new LinkedHashSet<>(collection);
      merged.addAll(elements);
      return merged;
   }

   public static boolean copyStreamToFile(File file, InputStream stream) {
      // The previous thread policy is saved and put back in finally, so disk writes are allowed
      // only during this copy.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
      FileOutputStream output = null;
      try {
         // false truncates an existing file. The input stream is never closed here, so the caller
         // keeps it.
         output = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];
         int read;
         while ((read = stream.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         return true;
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         StrictMode.setThreadPolicy(policy);
      }
   }

   public static final void addGroupChildren(do0 target, v83 group) {
      List children = group.v;
      int size = children.size();
      for (int i = 0; i < size; i++) {
         x83 child = (x83) children.get(i);
         // Children that are neither z83 nor v83 are skipped, and their index i is not passed to
         // target.e.
         if (child instanceof z83) {
            ly1 pathComponent = new ly1();
            z83 pathNode = (z83) child;
            pathComponent.d = pathNode.n;
            pathComponent.n = true;
            pathComponent.c();
            int fillType = pathNode.o;
            // A fill type of 1 selects EVEN_ODD. Every other value, including 0, selects WINDING.
            pathComponent.s.a.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
            pathComponent.c();
            pathComponent.c();
            pathComponent.b = pathNode.p;
            pathComponent.c();
            pathComponent.c = pathNode.q;
            pathComponent.c();
            pathComponent.g = pathNode.r;
            pathComponent.c();
            pathComponent.e = pathNode.s;
            pathComponent.c();
            pathComponent.f = pathNode.t;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.h = pathNode.u;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.i = pathNode.v;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.j = pathNode.w;
            pathComponent.o = true;
            pathComponent.c();
            pathComponent.k = pathNode.x;
            pathComponent.p = true;
            pathComponent.c();
            pathComponent.l = pathNode.y;
            pathComponent.p = true;
            pathComponent.c();
            pathComponent.m = pathNode.z;
            pathComponent.p = true;
            pathComponent.c();
            target.e(i, pathComponent);
         } else if (child instanceof v83) {
            do0 groupComponent = new do0();
            v83 groupNode = (v83) child;
            groupComponent.k = groupNode.m;
            groupComponent.c();
            groupComponent.l = groupNode.n;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.o = groupNode.q;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.p = groupNode.r;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.q = groupNode.s;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.r = groupNode.t;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.m = groupNode.o;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.n = groupNode.p;
            groupComponent.s = true;
            groupComponent.c();
            groupComponent.f = groupNode.u;
            groupComponent.g = true;
            groupComponent.c();
            // Nested groups are filled depth-first before the group is placed into target at index
            // i.
            addGroupChildren(groupComponent, groupNode);
            target.e(i, groupComponent);
         }
      }
   }

   public static String escapeBytes(ul input) {
      StringBuilder builder = new StringBuilder(input.size());

      for (int i = 0; i < input.size(); ++i) {
         byte value = input.b(i);
         // The byte values 34, 39 and 92 are the double quote, the single quote and the backslash.
         // Each is escaped here before the printable-range check would let it through unchanged.
         if (value != 34) {
            if (value != 39) {
               if (value != 92) {
                  switch (value) {
                     case 7:
                        builder.append("\\a");
                        break;
                     case 8:
                        builder.append("\\b");
                        break;
                     case 9:
                        builder.append("\\t");
                        break;
                     case 10:
                        builder.append("\\n");
                        break;
                     case 11:
                        builder.append("\\v");
                        break;
                     case 12:
                        builder.append("\\f");
                        break;
                     case 13:
                        builder.append("\\r");
                        break;
                     default:
                        // Java bytes are signed, so every byte at 128 or above arrives negative
                        // and falls into the octal branch with the control bytes.
                        if (value >= 32 && value <= 126) {
                           builder.append((char) value);
                        } else {
                           // Octal escape
                           builder.append('\\');
                           // The three digits are the low byte split as 2 + 3 + 3 bits. A byte of
                           // 0xC8 (-56) becomes "\310", since 200 in octal is 310. The mask on the
                           // first digit removes the sign extension that >>> brings in.
                           builder.append((char) ((value >>> 6 & 3) + 48));
                           builder.append((char) ((value >>> 3 & 7) + 48));
                           builder.append((char) ((value & 7) + 48));
                        }
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }

   public static File createTempFontFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      }

      // The process id and thread id in the name keep simultaneous callers apart. The loop then
      // tries suffixes 0 to 99.
      String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
      for (int i = 0; i < 100; ++i) {
         File file = new File(cacheDir, prefix + i);
         try {
            // createNewFile returns false when the name exists. That, or an IOException, moves on
            // to the next suffix. null means there was no cache dir or all 100 names failed.
            if (file.createNewFile()) {
               return file;
            }
         } catch (IOException ignored) {
         }
      }

      return null;
   }

   public static final boolean hasSpanOfType(Spanned spanned, Class type) {
      // nextSpanTransition returns spanned.length() when no span of the type starts or ends in
      // range. Any other result means at least one such span is present.
      return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
   }

   public static final do2 lerpShapeData(do2 start, do2 stop, float fraction) {
      Object companion = do2.d;
      long color = un.D(start.a, stop.a, fraction);
      long startOffset = start.b;
      long stopOffset = stop.b;
      // Each offset holds x as float bits in the high 32 bits and y in the low 32 bits. The halves
      // are unpacked, blended with the same fraction, and packed again.
      float x = pv0.J(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (stopOffset >> 32)), fraction);
      float y = pv0.J(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)),
            Float.intBitsToFloat((int) (stopOffset & 0xffffffffL)), fraction);
      // Masking y's bits stops a negative int from sign-extending over x. Without it, y = -1.0
      // (0xBF800000) would set the whole high half to ones.
      long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      float blur = pv0.J(start.c, stop.c, fraction);
      return new do2(color, offset, blur);
   }

   public static final fq2 filterValidItems(ArrayList list) {
      fq2 result = new fq2();
      for (Object item : list) {
         uj1 value = (uj1) item;
         // Both nulls and the tj1.b value are dropped. The remaining items keep their order.
         if (value != null && value != tj1.b) {
            result.add(item);
         }
      }

      return result;
   }

   public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
      ContentResolver contentResolver = context.getContentResolver();
      try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
         if (descriptor == null) {
            return null;
         }

         // A mapped buffer stays valid after its channel and descriptor are closed, so both try
         // blocks may release them before the buffer is used.
         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   public static dw2 readTableSchema(xg2 db, String tableName) {
      db.getClass();
      // Zero rows from table_info leave columns as cc0.m, the result for a table SQLite does not
      // know.
      zg2 columnsStatement = db.l0("PRAGMA table_info(`" + tableName + "`)");
      Map columns;
      Throwable columnsFailure = null;
      try {
         if (!columnsStatement.a0()) {
            columns = cc0.m;
         } else {
            int nameColumn = o22.e(columnsStatement, "name");
            int typeColumn = o22.e(columnsStatement, "type");
            int notNullColumn = o22.e(columnsStatement, "notnull");
            int primaryKeyColumn = o22.e(columnsStatement, "pk");
            int defaultValueColumn = o22.e(columnsStatement, "dflt_value");
            li1 columnMap = new li1();
            do {
               String name = columnsStatement.m(nameColumn);
               String type = columnsStatement.m(typeColumn);
               boolean notNull = columnsStatement.getLong(notNullColumn) != 0L;
               int primaryKeyPosition = (int) columnsStatement.getLong(primaryKeyColumn);
               String defaultValue = columnsStatement.isNull(defaultValueColumn) ? null : columnsStatement.m(defaultValueColumn);
               columnMap.put(name, new aw2(name, type, primaryKeyPosition, 2, defaultValue, notNull));
            } while (columnsStatement.a0());
            columns = columnMap.b();
         }
      } catch (Throwable e) {
         columnsFailure = e;
         throw e;
      } finally {
         // The statement is finished in finally whether reading succeeded or not. The caught
         // failure is passed along and then rethrown.
         g63.q(columnsStatement, columnsFailure);
      }

      zg2 foreignKeyStatement = db.l0("PRAGMA foreign_key_list(`" + tableName + "`)");
      vn2 foreignKeys;
      Throwable foreignKeyFailure = null;
      try {
         int idColumn = o22.e(foreignKeyStatement, "id");
         int seqColumn = o22.e(foreignKeyStatement, "seq");
         int tableColumn = o22.e(foreignKeyStatement, "table");
         int onDeleteColumn = o22.e(foreignKeyStatement, "on_delete");
         int onUpdateColumn = o22.e(foreignKeyStatement, "on_update");
         // The column rows are read in a first pass, and reset rewinds the statement so the loop
         // below can read the same rows again.
         Iterable keyColumns = q42.s(foreignKeyStatement);
         foreignKeyStatement.reset();
         vn2 foreignKeyList = new vn2();
         while (foreignKeyStatement.a0()) {
            // A multi-column foreign key has one row per column. Only the seq 0 row adds an entry,
            // and its columns are gathered from keyColumns by matching id.
            if (foreignKeyStatement.getLong(seqColumn) != 0L) {
               continue;
            }

            int id = (int) foreignKeyStatement.getLong(idColumn);
            ArrayList fromColumns = new ArrayList<>();
            ArrayList toColumns = new ArrayList<>();
            ArrayList matching = new ArrayList<>();
            for (Object item : keyColumns) {
               if (((xj0) item).m == id) {
                  matching.add(item);
               }
            }

            // fromColumns and toColumns follow the order of keyColumns, so the two lists stay
            // pairwise aligned.
            for (Object item : matching) {
               xj0 keyColumn = (xj0) item;
               fromColumns.add(keyColumn.o);
               toColumns.add(keyColumn.p);
            }

            foreignKeyList.add(new bw2(foreignKeyStatement.m(tableColumn), foreignKeyStatement.m(onDeleteColumn),
                  foreignKeyStatement.m(onUpdateColumn), fromColumns, toColumns));
         }

         foreignKeys = a52.h(foreignKeyList);
      } catch (Throwable e) {
         foreignKeyFailure = e;
         throw e;
      } finally {
         g63.q(foreignKeyStatement, foreignKeyFailure);
      }

      zg2 indexStatement = db.l0("PRAGMA index_list(`" + tableName + "`)");
      vn2 indices = null;
      Throwable indexFailure = null;
      try {
         int nameColumn = o22.e(indexStatement, "name");
         int originColumn = o22.e(indexStatement, "origin");
         int uniqueColumn = o22.e(indexStatement, "unique");
         // If the result lacks any of these three columns, indices stays null rather than empty.
         if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
            vn2 indexList = new vn2();
            while (indexStatement.a0()) {
               // Only indexes whose origin is "c", the ones made by CREATE INDEX, are kept. Those
               // from UNIQUE or PRIMARY KEY constraints are skipped.
               if (!"c".equals(indexStatement.m(originColumn))) {
                  continue;
               }

               cw2 index = q42.t(db, indexStatement.m(nameColumn), indexStatement.getLong(uniqueColumn) == 1L);
               // An unreadable index makes the whole index list unknown
               if (index == null) {
                  indexList = null;
                  break;
               }

               indexList.add(index);
            }

            if (indexList != null) {
               indices = a52.h(indexList);
            }
         }
      } catch (Throwable e) {
         indexFailure = e;
         throw e;
      } finally {
         g63.q(indexStatement, indexFailure);
      }

      return new dw2(tableName, columns, foreignKeys, indices);
   }

   public static final y83 rememberVectorPainter(or0 imageVector, im0 composer) {
      s40 density = (s40) composer.j(jw.h);
      float key = imageVector.j;
      float densityValue = density.b();
      long keyBits = Float.floatToRawIntBits(key);
      // Density bits go in the low 32 bits and imageVector.j bits in the high 32 bits. A change to
      // either one produces a new key and a new painter.
      boolean changed = composer.e(Float.floatToRawIntBits(densityValue) & 0xffffffffL | keyBits << 32);
      Object painter = composer.P();
      if (changed || painter == tv.a) {
         do0 root = new do0();
         // The node tree is built fresh for each new painter. When neither density nor
         // imageVector.j changes, the painter stored in the slot is returned unchanged.
         addGroupChildren(root, imageVector.f);
         float defaultWidth = imageVector.b;
         float defaultHeight = imageVector.c;
         float widthPx = density.x(defaultWidth);
         float heightPx = density.x(defaultHeight);
         // Width in pixels goes in the high 32 bits and height in the low 32 bits, the same layout
         // used for viewportSize below.
         long defaultSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
         float viewportWidth = imageVector.d;
         float viewportHeight = imageVector.e;
         // A NaN viewport dimension falls back to the matching half of defaultSize, so width and
         // height are resolved independently.
         float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
         float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : viewportHeight;
         long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | 0xffffffffL & Float.floatToRawIntBits(resolvedHeight);
         y83 vectorPainter = new y83(root);
         String name = imageVector.a;
         long tintColor = imageVector.g;
         int tintBlendMode = imageVector.h;
         oi tintFilter = tintColor != 16L ? new oi(tintBlendMode, tintColor) : null;
         boolean autoMirror = imageVector.i;
         np2 size = new np2(defaultSize);
         vectorPainter.e.setValue(size);
         vectorPainter.f.setValue(autoMirror);
         s83 vector = vectorPainter.g;
         vector.g.setValue(tintFilter);
         vector.i.setValue(new np2(viewportSize));
         vector.c = name;
         composer.k0(vectorPainter);
         painter = vectorPainter;
      }

      return (y83) painter;
   }

   // Removes every occurrence of the top value and returns it
   public static final int popHeap(zn1 heap) {
      int initialSize = heap.b;
      int top = heap.c(0);
      // The loop repeats while the root still equals the first top, so every copy of the largest
      // value is removed and it is returned once.
      while (heap.b != 0 && heap.c(0) == top) {
         int count = heap.b;
         if (count == 0) {
            throw new NoSuchElementException("IntList is empty.");
         }

         int[] values = heap.a;
         count--;
         heap.e(0, values[count]);
         heap.d(heap.b - 1);
         int newSize = heap.b;
         // Slots below half are the only ones with at least a left child. With newSize 5, half is
         // 2, and slots 0 and 1 have children 1–2 and 3–4.
         int half = newSize >>> 1;
         int index = 0;
         while (index < half) {
            int current = heap.c(index);
            // Children of index are at 2 * index + 1 and 2 * index + 2. Index 0 gives left 1 and
            // right 2.
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = heap.c(left);
            if (right < newSize) {
               int rightValue = heap.c(right);
               // The right child is preferred only when strictly larger, so equal children always
               // send the value down the left side.
               if (rightValue > leftValue) {
                  if (rightValue > current) {
                     heap.e(index, rightValue);
                     heap.e(right, current);
                     index = right;
                     continue;
                  }

                  // Here left < right <= current, so neither child beats current and the heap
                  // order already holds.
                  break;
               }
            }

            // This is reached when there is no right child, or the right child is not larger than
            // the left.
            if (leftValue <= current) {
               break;
            }

            heap.e(index, leftValue);
            heap.e(left, current);
            index = left;
         }
      }

      return top;
   }

   public static final Rect toAndroidRect(ku0 rect) {
      return new Rect(rect.a, rect.b, rect.c, rect.d);
   }

   public static final RectF toAndroidRectF(qa2 rect) {
      return new RectF(rect.a, rect.b, rect.c, rect.d);
   }

   public static final qa2 toComposeRect(RectF rect) {
      return new qa2(rect.left, rect.top, rect.right, rect.bottom);
   }
}
