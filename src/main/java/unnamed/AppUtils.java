/*
 * Builds three Jetpack Compose screens by calling the composer object directly: a confirm dialog,
 * a list of sample records for one order with an image preview dialog, and a login screen. There
 * are also helpers that resolve card colours and hold a default colour set. Each composable first
 * builds a `dirty` bit mask from `changed` and from per-argument checks on the composer, and skips
 * its body when that mask shows nothing changed. Remembered values are read with `composer.P()`
 * and, when they equal the `tv.a` marker, are created and stored once with `composer.k0()`. Each
 * composable ends by giving its restart scope a lambda that repeats the call with the same
 * arguments. LoginScreen calls ShowConfirmDialog, resolveColorScheme and createPadding, and
 * resolveColorScheme depends on getCachedScheme.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.vellerix.common.model.dto.LoginDTO;
import com.vellerix.sample.model.bean.MealBean;
import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.bean.OrderShopBean;
import com.vellerix.sample.model.room.OrderGoodsEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
/**
 * Has only static members; because the class is abstract, it cannot be instantiated itself.
 */
public abstract class AppUtils {

    /**
     * Shows a dialog through `di1.b`, whose dismiss argument is a `b4(23)` created once and whose
     * content `sh` receives all four actions. `changed` carries the caller's per-argument flags in
     * three-bit slots starting at bit 1.
     */
    public static final void ShowConfirmDialog(pk0 firstAction, pk0 secondAction, pk0 thirdAction, pk0 fourthAction, im0 composer, int changed) {
        // These calls make a null firstAction or secondAction throw NullPointerException at once;
        // thirdAction and fourthAction are not checked here.
        firstAction.getClass();
        secondAction.getClass();
        composer.b0(-1760450870);
        int dirty;
        // The slot is recomputed only when the caller left it empty. For example, changed = 0 and
        // `composer.h(firstAction)` true give dirty = 4, while false gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.h(firstAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(secondAction) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(thirdAction) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(fourthAction) ? 2048 : 1024;
        }
        // The mask 1171 covers bit 0 and the lower flag of each slot (2, 16, 128, 1024, summing to
        // 1170). The body is skipped through `composer.V()` only when all four slots hold their
        // lower flag and bit 0 is clear. If any argument gets 4, 32, 256 or 2048 instead, the body
        // runs.
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            // The `b4(23)` instance is created on the first run only and reused on later runs.
            Object cached = composer.P();
            if (cached == tv.a) {
                cached = new b4(23);
                composer.k0(cached);
            }
            di1.b((pk0) cached, null, zf2.A(1411008659, new sh(thirdAction, fourthAction, firstAction, secondAction, 3), composer), composer, 390, 2);
        } else {
            composer.V();
        }
        // The restart lambda captures the original `changed`, not `dirty`, so a rerun recomputes
        // the argument checks.
        da2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new d4(firstAction, secondAction, thirdAction, fourthAction, changed, 2);
        }
    }

    /**
     * Flattens the order's shops and goods into SampleRecord rows, groups them by stall, and
     * orders the groups through `stallOrder`. It scrolls to `focusedStall` and draws a titled
     * column that holds either an empty message or the list. While a record is selected, it also
     * shows a dialog with the image at `imagePath`.
     */
    public static final void OrderDetailContent(OrderBean orderBean, Map stallNames, boolean editable, List meals, al0 onAction, Context context, Map stallOrder, String focusedStall, im0 composer, int changed) {
        composer.b0(686280815);
        int dirty = changed | (composer.h(orderBean) ? 4 : 2) | (composer.h(stallNames) ? 32 : 16) | (composer.g(editable) ? 256 : 128)
                | (composer.h(meals) ? 2048 : 1024) | (composer.h(onAction) ? 16384 : 8192) | (composer.h(context) ? 131072 : 65536)
                | (composer.h(stallOrder) ? 1048576 : 524288) | (composer.f(focusedStall) ? 8388608 : 4194304);
        // 4793490 is the sum of the lower flag of all eight slots (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304). The body runs unless every slot holds that lower flag and bit
        // 0 is clear.
        if (composer.S(dirty & 1, (4793491 & dirty) != 4793490)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            List emptyList = CollectionsKt.emptyList();
            List records;
            // A null orderBean leaves `records` empty, which later selects the empty-message
            // branch and the fixed title.
            if (orderBean != null) {
                Iterable shops = orderBean.getOrderShops();
                // A null shop list is treated as empty, so the order yields no records.
                Iterable shopList = shops == null ? emptyList : shops;
                ArrayList allRecords = new ArrayList<>();
                for (OrderShopBean orderShopBean : (Iterable<OrderShopBean>) shopList) {
                    String stallName = (String) stallNames.get(orderShopBean.getSid());
                    // Shops whose sid has no entry in stallNames are grouped under one shared
                    // placeholder name.
                    if (stallName == null) {
                        stallName = "未知档口";
                    }
                    Iterable goods = orderShopBean.getOrderGoods();
                    ArrayList shopRecords = new ArrayList<>(os.j0(goods));
                    Iterator it = goods.iterator();
                    while (it.hasNext()) {
                        Object[] timeArgs = new Object[2];
                        OrderGoodsEntity orderGoodsEntity = (OrderGoodsEntity) it.next();
                        // `getTime()` packs hours and minutes as hhmm. For example, 1305 gives 13
                        // and 5, formatted as "13:05", and 930 gives "09:30".
                        int hours = orderGoodsEntity.getTime() / 100;
                        int minutes = orderGoodsEntity.getTime() % 100;
                        timeArgs[0] = hours;
                        timeArgs[1] = minutes;
                        String time = String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2));
                        String goodsName = orderGoodsEntity.getName();
                        // A null goods name becomes an empty string, so the record always has a
                        // non-null name.
                        if (goodsName == null) {
                            goodsName = "";
                        }
                        // Each record keeps the shop's stall name and sid, the goods name,
                        // formatted time, `getG()` and gid, and the order's day and meal.
                        shopRecords.add(new SampleRecord(stallName, goodsName, time, orderGoodsEntity.getG(), orderBean.getDay(),
                                orderBean.getMeal(), orderGoodsEntity.getGid(), orderShopBean.getSid()));
                    }
                    ss.m0(allRecords, shopRecords);
                }
                records = allRecords;
            } else {
                records = emptyList;
            }
            // Groups the records by stall name, keeping the first-seen order
            LinkedHashMap grouped = new LinkedHashMap<>();
            Iterator recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                Object record = recordIterator.next();
                String stall = ((SampleRecord) record).stallName;
                Object group = grouped.get(stall);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(stall, group);
                }
                ((List) group).add(record);
            }
            // Turns the map into a list of `hx1` pairs (stall name, record list) in the map's
            // iteration order. A single entry goes through `bj.I`; two or more are copied into an
            // ArrayList sized to the map.
            List groups = emptyList;
            if (grouped.size() != 0) {
                Iterator entries = grouped.entrySet().iterator();
                if (entries.hasNext()) {
                    Map.Entry first = (Map.Entry) entries.next();
                    if (!entries.hasNext()) {
                        groups = bj.I(new hx1(first.getKey(), first.getValue()));
                    } else {
                        ArrayList pairs = new ArrayList<>(grouped.size());
                        pairs.add(new hx1(first.getKey(), first.getValue()));
                        do {
                            Map.Entry next = (Map.Entry) entries.next();
                            pairs.add(new hx1(next.getKey(), next.getValue()));
                        } while (entries.hasNext());
                        groups = pairs;
                    }
                }
            }
            // `ns.Q0` is given the pairs and a `fv0` built from stallOrder. Everything below,
            // including the scroll index and the list content, uses its result rather than the
            // grouping order.
            List sortedGroups = ns.Q0(groups, new fv0(1, stallOrder));
            Object cachedPath = composer.P();
            o3 emptySlot = tv.a;
            if (cachedPath == emptySlot) {
                // Holds the path of the image to preview; it starts as null and is created once.
                cachedPath = o22.s(null);
                composer.k0(cachedPath);
            }
            bp1 imagePath = (bp1) cachedPath;
            Object cachedRecord = composer.P();
            if (cachedRecord == emptySlot) {
                // Holds the record chosen for the preview dialog; the dialog below is shown only
                // while this is non-null.
                cachedRecord = o22.s(null);
                composer.k0(cachedRecord);
            }
            bp1 selectedRecord = (bp1) cachedRecord;
            ca1 listState = da1.a(composer);
            // List index of the focused stall's header; each group also takes two extra rows
            Integer scrollIndex;
            // `break search` skips the null assignment. For example, with groups of 3 and 5
            // records and the second one focused, the index is 0 + 3 + 2 = 5. A null focusedStall,
            // no groups or no match leaves it null.
            search: {
                if (focusedStall != null && !sortedGroups.isEmpty()) {
                    int index = 0;
                    for (hx1 group : (List<hx1>) sortedGroups) {
                        String stall = (String) group.m;
                        List items = (List) group.n;
                        if (pv0.j(stall, focusedStall)) {
                            scrollIndex = index;
                            break search;
                        }
                        index = items.size() + 2 + index;
                    }
                }
                scrollIndex = null;
            }
            // The effect object is rebuilt only when scrollIndex or listState differ from the last
            // run; otherwise the cached one is reused.
            boolean effectKeysChanged = composer.f(scrollIndex) | composer.f(listState);
            Object cachedEffect = composer.P();
            if (effectKeysChanged || cachedEffect == emptySlot) {
                cachedEffect = new q(scrollIndex, listState, null, 21);
                composer.k0(cachedEffect);
            }
            // `b53.e` receives focusedStall and scrollIndex alongside the effect, so a change of
            // either is passed to it on each run.
            b53.e(focusedStall, scrollIndex, (el0) cachedEffect, composer);
            // The outer column node is set up in a fixed order: open with `composer.d0()`, create
            // through `constructor` when inserting or call `composer.n0()` otherwise, then apply
            // measure policy, locals, composite key, `mv.g` and modifier. The header and
            // empty-state boxes repeat the same order.
            wl1 columnModifier = ov0.V(pp2.b(pp2.m(180.0f), 1.0f), 6.0f);
            jt columnPolicy = ht.a(fl.B, composer, 0);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            nz1 columnLocals = composer.l();
            wl1 columnMaterialized = bj.N(composer, columnModifier);
            nv.d.getClass();
            iw constructor = mv.b;
            composer.d0();
            if (composer.getInserting()) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            h setMeasurePolicy = mv.e;
            j82.q(setMeasurePolicy, composer, columnPolicy);
            h setLocals = mv.d;
            j82.q(setLocals, composer, columnLocals);
            Integer columnKeyBoxed = columnKey;
            h setCompositeKey = mv.f;
            j82.m(composer, columnKeyBoxed, setCompositeKey);
            r5 applyReuse = mv.g;
            j82.p(composer, applyReuse);
            h setModifier = mv.c;
            j82.q(setModifier, composer, columnMaterialized);
            tl1 modifierCompanion = tl1.a;
            // Header box that holds the title text.
            wl1 headerModifier = ov0.W(zf2.g(pp2.e(modifierCompanion, 1.0f), vs.m, un.l), 8.0f, 8.0f);
            fj1 headerPolicy = mj.d(fl.p, false);
            int headerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            nz1 headerLocals = composer.l();
            wl1 headerMaterialized = bj.N(composer, headerModifier);
            composer.d0();
            if (composer.getInserting()) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            j82.q(setMeasurePolicy, composer, headerPolicy);
            j82.q(setLocals, composer, headerLocals);
            // `x32.s` takes the key with both `setCompositeKey` and `applyReuse`, replacing the
            // separate `j82.m` and `j82.p` calls used for the column.
            x32.s(headerKey, composer, setCompositeKey, composer, applyReuse);
            j82.q(setModifier, composer, headerMaterialized);
            String title;
            if (orderBean != null) {
                // The day is stored as yyyymmdd digits. For example, 12340506 splits into 12340506
                // / 10000 = 1234, 0506 / 100 = 5 and 06, formatted as "1234-05-06".
                String date = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(orderBean.getDay() / 10000),
                        Integer.valueOf((orderBean.getDay() % 10000) / 100), Integer.valueOf(orderBean.getDay() % 100)}, 3));
                // Finds the first MealBean whose meal number equals the order's; `found` is null
                // when none matches or the list is empty.
                Iterator mealIterator = meals.iterator();
                Object found;
                do {
                    if (!mealIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = mealIterator.next();
                } while (((MealBean) found).getMeal() != orderBean.getMeal());
                MealBean mealBean = (MealBean) found;
                String mealName;
                if (mealBean == null || (mealName = mealBean.getName()) == null) {
                    // Without a matching meal or name, the title shows the meal number itself.
                    mealName = String.valueOf(orderBean.getMeal());
                }
                title = date + " " + mealName;
            } else {
                // The title without an order is a fixed label.
                title = "留样记录";
            }
            long titleSize = j82.k(16);
            rj0 titleWeight = rj0.q;
            c03.b(title, null, vs.a, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Closes the header box opened with `composer.d0()` above; the column's own closing
            // call comes after the list or empty message.
            composer.p(true);
            zd3.c(null, 1.0f, vs.j, composer, 48, 1);
            // Each branch opens a group with `composer.a0()` using its own key and closes it with
            // `composer.p(false)`, so the two branches do not share remembered slots.
            if (records.isEmpty()) {
                composer.a0(2118732270);
                wl1 emptyModifier = ov0.V(kt.a(pp2.e(modifierCompanion, 1.0f)), 16.0f);
                fj1 emptyPolicy = mj.d(fl.t, false);
                int emptyKey = Long.hashCode(composer.getCompositeKeyHashCode());
                nz1 emptyLocals = composer.l();
                wl1 emptyMaterialized = bj.N(composer, emptyModifier);
                nv.d.getClass();
                iw emptyConstructor = mv.b;
                composer.d0();
                if (composer.getInserting()) {
                    composer.k(emptyConstructor);
                } else {
                    composer.n0();
                }
                j82.q(mv.e, composer, emptyPolicy);
                j82.q(mv.d, composer, emptyLocals);
                j82.m(composer, emptyKey, mv.f);
                j82.p(composer, mv.g);
                j82.q(mv.c, composer, emptyMaterialized);
                long emptyTextSize = j82.k(14);
                c03.b("暂无留样记录", null, vs.k, emptyTextSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262122);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(2119081764);
                wl1 listModifier = ov0.W(kt.a(pp2.e(modifierCompanion, 1.0f)), 4.0f, 6.0f);
                lf spacing = new lf(4.0f, new gf(0));
                // The list content `nb` is rebuilt when sortedGroups or context change. It also
                // receives the imagePath and selectedRecord states.
                boolean contentChanged = composer.h(sortedGroups) | composer.h(context);
                Object cachedContent = composer.P();
                Object listContent;
                if (!contentChanged && cachedContent != emptySlot) {
                    listContent = cachedContent;
                } else {
                    listContent = new nb(sortedGroups, context, imagePath, selectedRecord, 6);
                    composer.k0(listContent);
                }
                // The list gets the same listState that the scroll effect above uses.
                pv0.d(24576, 492, null, spacing, null, null, (al0) listContent, composer, listState, listModifier, null, false);
                composer.p(false);
            }
            // Closes the outer column opened before the header.
            composer.p(true);
            if (selectedRecord.getValue() != null) {
                composer.a0(954456547);
                String path = (String) imagePath.getValue();
                x7 image;
                if (path != null) {
                    composer.a0(954445635);
                    boolean pathChanged = composer.f(path);
                    Object cachedImage = composer.P();
                    // Decoding is keyed by the path, and a null result is cached too. A missing
                    // file, a failed decode or an exception yields no image and is not retried
                    // until the path changes.
                    if (pathChanged || cachedImage == emptySlot) {
                        x7 decoded;
                        try {
                            if (new File(path).exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                if (bitmap != null) {
                                    decoded = new x7(bitmap);
                                } else {
                                    decoded = null;
                                }
                            } else {
                                decoded = null;
                            }
                        } catch (Exception e) {
                            decoded = null;
                        }
                        composer.k0(decoded);
                        cachedImage = decoded;
                    }
                    image = (x7) cachedImage;
                    composer.p(false);
                } else {
                    composer.a0(954713102);
                    composer.p(false);
                    image = null;
                }
                Object cachedDismiss = composer.P();
                if (cachedDismiss == emptySlot) {
                    // The dismiss action `sa1` is created once and receives both the imagePath and
                    // selectedRecord states.
                    cachedDismiss = new sa1(imagePath, selectedRecord, 0);
                    composer.k0(cachedDismiss);
                }
                // Dialog content `ta1` receives the decoded image (possibly null), the selection
                // state, editable, onAction and imagePath.
                di1.b((pk0) cachedDismiss, null, zf2.A(-2108117635, new ta1(image, selectedRecord, editable, onAction, imagePath), composer),
                        composer, 390, 2);
                composer.p(false);
            } else {
                composer.a0(957424115);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ua1(orderBean, stallNames, editable, meals, onAction, context, stallOrder, focusedStall, changed);
        }
    }

    /**
     * Creates a LoginViewModel once, keeps phone, password, dialog flag and timestamp states, and
     * runs one effect keyed to controller and one keyed to the login result. It shows
     * ShowConfirmDialog while the dialog flag is true, and draws a card over a vertical gradient.
     */
    public static final void LoginScreen(Long initialId, CoroutineScopeHolder controller, al0 onLogin, pk0 onDialogAction, pk0 onDialogClose, im0 composer, int changed) {
        composer.b0(2006147001);
        // The initialId slot and the 16/32 slot are not recomputed here; they come only from
        // `changed` as passed in.
        int dirty = changed | (composer.h(controller) ? 256 : 128) | (composer.h(onLogin) ? 2048 : 1024)
                | (composer.h(onDialogAction) ? 16384 : 8192) | (composer.h(onDialogClose) ? 131072 : 65536);
        if (composer.S(dirty & 1, (74899 & dirty) != 74898)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            Context applicationContext = context.getApplicationContext();
            // `getClass()` throws NullPointerException for a null application context. The cast
            // below throws ClassCastException if that context is not an Application.
            applicationContext.getClass();
            Application application = (Application) applicationContext;
            Object cachedModel = composer.P();
            o3 emptySlot = tv.a;
            if (cachedModel == emptySlot) {
                // The view model is created on the first run only, so a later change of initialId
                // does not create a new model.
                cachedModel = new LoginViewModel(application, initialId);
                composer.k0(cachedModel);
            }
            LoginViewModel viewModel = (LoginViewModel) cachedModel;
            Object cachedScope = composer.P();
            if (cachedScope == emptySlot) {
                // The coroutine scope from `b53.s` is created once and reused by the dialog action
                // below.
                cachedScope = b53.s(composer);
                composer.k0(cachedScope);
            }
            CoroutineScopeRef coroutineScope = (CoroutineScopeRef) cachedScope;
            Object cachedPhone = composer.P();
            if (cachedPhone == emptySlot) {
                // The phone and password states start with preset text, and they are created once
                // like the other states.
                cachedPhone = o22.s("13800000000");
                composer.k0(cachedPhone);
            }
            bp1 phone = (bp1) cachedPhone;
            Object cachedPassword = composer.P();
            if (cachedPassword == emptySlot) {
                cachedPassword = o22.s("PASSWORD_PLACEHOLDER");
                composer.k0(cachedPassword);
            }
            bp1 password = (bp1) cachedPassword;
            Object cachedDialog = composer.P();
            if (cachedDialog == emptySlot) {
                cachedDialog = o22.s(Boolean.FALSE);
                composer.k0(cachedDialog);
            }
            bp1 showDialog = (bp1) cachedDialog;
            Object cachedTimestamp = composer.P();
            if (cachedTimestamp == emptySlot) {
                cachedTimestamp = o22.s(0L);
                composer.k0(cachedTimestamp);
            }
            bp1 timestamp = (bp1) cachedTimestamp;
            // `o22.c` turns the view model's loadingState and errorState into states that are read
            // on later runs.
            bp1 loadingState = o22.c(viewModel.loadingState, composer);
            bp1 errorState = o22.c(viewModel.errorState, composer);
            boolean controllerChanged = composer.h(controller);
            Object cachedInitEffect = composer.P();
            Object initEffect;
            if (!controllerChanged && cachedInitEffect != emptySlot) {
                initEffect = cachedInitEffect;
            } else {
                // The init effect `h8` is rebuilt only when controller changes and is passed to
                // `b53.d` with Unit.
                initEffect = new h8(controller, timestamp, phone, showDialog, null, 4);
                composer.k0(initEffect);
            }
            b53.d((el0) initEffect, composer, Unit.INSTANCE);
            bp1 loginResultState = o22.c(viewModel.loginResult, composer);
            LoginDTO loginDTO = (LoginDTO) loginResultState.getValue();
            // `(dirty & 7168) == 2048` tests onLogin's slot (bits 10 to 12). It is true when
            // `composer.h(onLogin)` gave 2048, as in 2048 & 7168 = 2048.
            boolean resultKeysChanged = composer.f(errorState) | composer.f(loginResultState) | composer.h(controller) | (dirty & 7168) == 2048;
            Object cachedResultEffect = composer.P();
            if (resultKeysChanged || cachedResultEffect == emptySlot) {
                h8 resultEffect = new h8(controller, onLogin, errorState, loginResultState, phone, null);
                composer.k0(resultEffect);
                cachedResultEffect = resultEffect;
            }
            // The result effect is handed the current login result, so a new LoginDTO value
            // accompanies each call.
            b53.d((el0) cachedResultEffect, composer, loginDTO);
            if ((Boolean) showDialog.getValue()) {
                composer.a0(657149426);
                boolean contextChanged = composer.h(context);
                Object cachedFirstAction = composer.P();
                if (contextChanged || cachedFirstAction == emptySlot) {
                    cachedFirstAction = new ke1(context);
                    composer.k0(cachedFirstAction);
                }
                pk0 firstAction = (pk0) cachedFirstAction;
                boolean actionKeysChanged = composer.h(coroutineScope) | composer.h(controller);
                Object cachedSecondAction = composer.P();
                if (actionKeysChanged || cachedSecondAction == emptySlot) {
                    // `bt0` receives the dialog flag, the coroutine scope, controller and
                    // timestamp. It is rebuilt when the scope or controller changes.
                    bt0 secondAction = new bt0(1, showDialog, coroutineScope, controller, timestamp);
                    composer.k0(secondAction);
                    cachedSecondAction = secondAction;
                }
                // Shifting right by 6 moves onDialogAction's slot onto ShowConfirmDialog's third
                // slot and onDialogClose's slot onto its fourth. For example, 16384 >> 6 = 256 and
                // 131072 >> 6 = 2048, and 8064 keeps bits 7 to 12.
                ShowConfirmDialog(firstAction, (pk0) cachedSecondAction, onDialogAction, onDialogClose, composer, (dirty >> 6) & 8064);
                composer.p(false);
            } else {
                composer.a0(657663561);
                composer.p(false);
            }
            lf0 fillMaxSize = pp2.c;
            ts[] gradient = new ts[2];
            // The two colours are passed through `un.c`, wrapped in `ts` and collected into the
            // gradient's colour list.
            long topColor = un.c(4284907242L);
            gradient[0] = new ts(topColor);
            long bottomColor = un.c(4285942690L);
            gradient[1] = new ts(bottomColor);
            List gradientColors = bj.J(gradient);
            // Vertical gradient from the top edge (0, 0) to (0, infinity)
            long gradientStart = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
            long gradientEnd = (long) Float.floatToRawIntBits(0.0f) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L;
            wl1 backgroundModifier = zf2.f(fillMaxSize, new ic1(gradientStart, gradientEnd, gradientColors));
            fj1 boxPolicy = mj.d(fl.t, false);
            int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
            nz1 boxLocals = composer.l();
            wl1 boxMaterialized = bj.N(composer, backgroundModifier);
            nv.d.getClass();
            iw constructor = mv.b;
            composer.d0();
            if (composer.getInserting()) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            j82.q(mv.e, composer, boxPolicy);
            j82.q(mv.d, composer, boxLocals);
            j82.m(composer, boxKey, mv.f);
            j82.p(composer, mv.g);
            j82.q(mv.c, composer, boxMaterialized);
            // The card uses 0.85f and a 16-unit rounded shape, and its content `le1` receives the
            // view model and the field states.
            wl1 cardModifier = ov0.V(pp2.e(tl1.a, 0.85f), 16.0f);
            ig2 cardShape = jg2.a(16.0f);
            // Mask 62 is even, so bit 0 is clear and the first value stays 8.0f.
            xo elevation = createPadding(62, 8.0f);
            qt1.a(cardModifier, cardShape, resolveColorScheme(ts.f, composer, 6), elevation,
                    zf2.A(266001585, new le1(viewModel, phone, password, loadingState, timestamp, showDialog), composer),
                    composer, 196614, 16);
            // Closes the gradient box opened with `composer.d0()` above.
            composer.p(true);
        } else {
            composer.V();
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new me1(initialId, controller, onLogin, onDialogAction, onDialogClose, changed);
        }
    }

    /**
     * Builds a `wo` of four colours from a container colour: content from `at.b`, disabled
     * container from `ts.j`, and disabled content from `ts.b` with 0.38f and the content colour.
     * Any of these equal to 16L is replaced by the matching field of the cached defaults.
     */
    public static wo resolveColorScheme(long containerColor, im0 composer, int changed) {
        long contentColor = at.b(containerColor, composer);
        long disabledContainer = ts.j;
        long disabledContent = ts.b(0.38f, contentColor);
        wo defaults = getCachedScheme((ys) composer.j(at.a));
        // 16L is the unspecified colour value
        long container = containerColor != 16L ? containerColor : defaults.a;
        // Each of the four colours falls back independently. For example, only content equal to
        // 16L takes `defaults.b`, while the other three keep their own values.
        long content = contentColor == 16L ? defaults.b : contentColor;
        long disabledContainerColor = disabledContainer == 16L ? defaults.c : disabledContainer;
        long disabledContentColor = disabledContent == 16L ? defaults.d : disabledContent;
        return new wo(container, content, disabledContainerColor, disabledContentColor);
    }

    /**
     * Only bit 0 of mask is read: an odd mask (for example 1) gives 0.0f as the first value, and
     * an even one (for example 62) keeps elevation. The other two values always come from `un.k`
     * and `un.j`.
     */
    public static xo createPadding(int mask, float elevation) {
        float first = (mask & 1) != 0 ? 0.0f : elevation;
        return new xo(first, un.k, un.j);
    }

    /**
     * Computes the default `wo` for a scheme once and stores it in the scheme's Z field, so later
     * calls with the same scheme return the same object.
     */
    public static wo getCachedScheme(ys scheme) {
        wo cached = scheme.Z;
        if (cached == null) {
            zs primaryRole = un.g;
            long container = at.d(scheme, primaryRole);
            // The content colour is derived through `at.a` from the container colour of the same
            // role.
            long content = at.a(scheme, at.d(scheme, primaryRole));
            zs surfaceRole = un.h;
            long surface = at.d(scheme, surfaceRole);
            long surfaceOverlay = ts.b(un.i, surface);
            zs role = un.g;
            long roleColor = at.d(scheme, role);
            // The disabled container is `un.n` applied to the surface colour (adjusted through
            // `ts.b` with `un.i`) and the role colour.
            long disabledContainer = un.n(surfaceOverlay, roleColor);
            long roleColor2 = at.d(scheme, role);
            long roleContent = at.a(scheme, roleColor2);
            // The disabled content is `ts.b` with 0.38f applied to the role's content colour,
            // matching the 0.38f used in resolveColorScheme.
            long disabledContent = ts.b(0.38f, roleContent);
            cached = new wo(container, content, disabledContainer, disabledContent);
            // Storing the result here is what makes later calls skip the computation for this
            // scheme.
            scheme.Z = cached;
        }
        return cached;
    }
}
