/*
 * Renders the sample screen for one composition pass. It reads the current values of its many
 * shared state holders and takes the order's sample count and history list from mainBean. It then
 * builds or reuses the callback objects that act on that state and passes everything to
 * ContentKt.SampleContent. The callbacks are cached in the composer's remembered values, so the
 * same instances carry over between passes, and each one is replaced only when one of its listed
 * key inputs changes. Most fields are MutableValue holders that are also handed to those
 * callbacks, so a callback's writes are what the next renderContent call reads.
 */
package unnamed;

import android.content.Context;

import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.bean.ShopBean;
import com.vellerix.sample.model.room.OrderEntity;

import java.util.List;

public final class SampleScreenLambda implements ContentRenderer {
    public final OrderSyncOwner cameraHelper;
    public final ValueSupplier printLabelAction;
    public final MutableValue sampleCount;
    public final MutableValue sampleNote;
    public final MutableValue pageSize;
    public final MutableValue pageIndex;
    public final MutableValue totalCount;
    public final MutableValue selectedItems;
    public final MutableValue pendingItems;
    public final MutableValue isLoading;
    public final MutableValue printCount;
    public final MutableValue scrollPosition;
    public final MutableValue focusedItem;
    public final MutableValue expandedState;
    public final MutableValue retryCount;
    public final ValueSupplier onRefresh;
    public final ValueSource sampleStatus;
    public final String title;
    public final String placeholder;
    public final Context appContext;
    public final SampleConfigViewModel sampleLogger;
    public final SingleArgFunction onResult;
    public final MainBean mainBean;
    public final ValueSource orderEntity;
    public final GoodsBean goodsBean;
    public final MutableValue errorMessage;
    public final MutableValue progress;
    public final MutableValue hasPermission;
    public final MutableValue isCapturing;
    public final ShopBean shopBean;
    public final boolean sampleEnabled;
    public final MutableValue sampleDate;
    public final WorkScope coroutineScope;
    public final MutableValue printStatus;
    public final MutableValue lastSample;
    public final MutableValue sampleTime;
    public final MutableValue sampleWeight;
    public final String labelText;
    public final MutableValue sampleFlag;
    public final MutableValue shelfLife;
    public final MutableValue sampleIndex;
    public final String cacheKey;
    public final SingleArgFunction onDismiss;
    public final MutableValue labelCount;
    public final MutableValue stockLevel;
    public final MutableValue printerState;
    public final MutableValue lastError;
    public final MutableValue isDirty;
    public final boolean sampleReady;
    public final OrderRepository printerService;
    public final Navigator navigator;
    public final String sessionId;

    /**
     * Parameter order differs from field declaration order: for example, the first MutableValue
     * becomes sampleNote and mutableValue3 becomes pageIndex, so callers must match this
     * positional mapping exactly.
     */
    public SampleScreenLambda(MutableValue mutableValue, MutableValue orderValue, MainBean mainBean, MutableValue statusValue, boolean z, boolean z2, String str, String str2, String str3, String str4, ShopBean shopBean, GoodsBean goodsBean, OrderRepository orderRepository, WorkScope workScope, OrderSyncOwner configRepository, String str5, MutableValue mutableValue2, Navigator navigator, Context context, ValueSupplier valueSupplier, SampleConfigViewModel sampleConfigViewModel, SingleArgFunction singleArgFunction, SingleArgFunction singleArgFunction2, ValueSupplier valueSupplier2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, MutableValue mutableValue9, MutableValue mutableValue10, MutableValue mutableValue11, MutableValue mutableValue12, MutableValue mutableValue13, MutableValue mutableValue14, MutableValue mutableValue15, MutableValue mutableValue16, MutableValue mutableValue17, MutableValue mutableValue18, MutableValue mutableValue19, MutableValue mutableValue20, MutableValue mutableValue21, MutableValue mutableValue22, MutableValue mutableValue23, MutableValue mutableValue24, MutableValue mutableValue25, MutableValue mutableValue26, MutableValue mutableValue27, MutableValue mutableValue28, MutableValue mutableValue29, MutableValue mutableValue30) {
        this.sampleNote = mutableValue;
        this.orderEntity = orderValue;
        this.mainBean = mainBean;
        this.sampleStatus = statusValue;
        this.sampleEnabled = z;
        this.sampleReady = z2;
        this.title = str;
        this.cacheKey = str2;
        this.placeholder = str3;
        this.sessionId = str4;
        this.shopBean = shopBean;
        this.goodsBean = goodsBean;
        this.printerService = orderRepository;
        this.coroutineScope = workScope;
        this.cameraHelper = configRepository;
        this.labelText = str5;
        this.printStatus = mutableValue2;
        this.navigator = navigator;
        this.appContext = context;
        this.printLabelAction = valueSupplier;
        this.sampleLogger = sampleConfigViewModel;
        this.onResult = singleArgFunction;
        this.onDismiss = singleArgFunction2;
        this.onRefresh = valueSupplier2;
        this.pageIndex = mutableValue3;
        this.pageSize = mutableValue4;
        this.totalCount = mutableValue5;
        this.sampleCount = mutableValue6;
        this.selectedItems = mutableValue7;
        this.pendingItems = mutableValue8;
        this.isLoading = mutableValue9;
        this.printCount = mutableValue10;
        this.scrollPosition = mutableValue11;
        this.focusedItem = mutableValue12;
        this.expandedState = mutableValue13;
        this.retryCount = mutableValue14;
        this.errorMessage = mutableValue15;
        this.progress = mutableValue16;
        this.hasPermission = mutableValue17;
        this.isCapturing = mutableValue18;
        this.lastSample = mutableValue19;
        this.sampleDate = mutableValue20;
        this.sampleTime = mutableValue21;
        this.sampleWeight = mutableValue22;
        this.sampleFlag = mutableValue23;
        this.shelfLife = mutableValue24;
        this.sampleIndex = mutableValue25;
        this.labelCount = mutableValue26;
        this.stockLevel = mutableValue27;
        this.printerState = mutableValue28;
        this.lastError = mutableValue29;
        this.isDirty = mutableValue30;
    }

    @Override
    public final Object renderContent(Object obj, Object obj2, Object obj3) {
        // obj is not used; obj2 is the composer and obj3 is the change bitmask for this call.
        UiComposer $composer = (UiComposer) obj2;
        int changed = (Integer) obj3;
        short localCount = 0;
        // The second argument is false only when bit 16 is set and bit 1 is clear: changed 16
        // gives false, while 0, 1 or 17 give true. When shouldExecute returns false, the whole
        // body is skipped via skipToGroupEnd.
        if ($composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            Integer localPageIndex = (Integer) this.pageIndex.getValue();
            int localPageSize = ((Number) this.pageSize.getValue()).intValue();
            int localTotalCount = ((Number) this.totalCount.getValue()).intValue();
            String localSampleNote = (String) this.sampleNote.getValue();
            OrderEntity localOrderEntity = (OrderEntity) this.orderEntity.getValue();
            // localCount stays 0 unless mainBean has a current order; then it is that order's num,
            // the goods-row count that AddSampleRecordAction stores.
            MainBean mainBean = this.mainBean;
            if (mainBean != null) {
                OrderBean order = mainBean.getCurrentOrderBean();
                if (order != null) {
                    localCount = order.getNum();
                }
            }
            SampleStatus localSampleStatus = (SampleStatus) this.sampleStatus.getValue();
            List localItems;
            // A null mainBean and a null history list both fall back to EmptyItems.INSTANCE.
            if (mainBean == null || (localItems = mainBean.getHistoryOrderBeans()) == null) {
                localItems = EmptyItems.INSTANCE;
            }
            int localSampleCount = ((Number) this.sampleCount.getValue()).intValue();
            List localSelectedItems = (List) this.selectedItems.getValue();
            List localPendingItems = (List) this.pendingItems.getValue();
            // sampleTime stays null when there is no mainBean.
            Long localSampleTime = mainBean != null ? mainBean.getSampleTime() : null;
            boolean localIsLoading = StateHelpers.getBooleanState(this.isLoading);
            // Each callback is remembered in the composition and rebuilt only when its inputs change.
            Object value$iv = $composer.rememberedValue();
            // EMPTY marks a slot with nothing stored yet; blocks with no key, like this one, build
            // their object on the first pass only and reuse it afterwards.
            RememberMarker empty = RememberKeys.EMPTY;
            if (value$iv == empty) {
                value$iv = new LiveDataAction(this.pageIndex, 9);
                $composer.updateRememberedValue(value$iv);
            }
            SingleArgFunction onPageIndexChange = (SingleArgFunction) value$iv;
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == empty) {
                value$iv2 = new LiveDataAction(this.printCount, 10);
                $composer.updateRememberedValue(value$iv2);
            }
            SingleArgFunction onPrintCountChange = (SingleArgFunction) value$iv2;
            // Uses the non-short-circuit | so every changed and changedInstance call runs on each
            // pass, even after an earlier one reports a change. ShopGoodsAction is rebuilt when
            // cacheKey, mainBean, printerService, coroutineScope, cameraHelper or labelText
            // changes; a change to any of its other captured arguments alone keeps the cached
            // instance.
            boolean shopGoodsChanged = $composer.changed(this.cacheKey) | $composer.changedInstance(mainBean);
            shopGoodsChanged = shopGoodsChanged | $composer.changedInstance(this.printerService);
            shopGoodsChanged = shopGoodsChanged | $composer.changedInstance(this.coroutineScope);
            shopGoodsChanged = shopGoodsChanged | $composer.changedInstance(this.cameraHelper);
            shopGoodsChanged = shopGoodsChanged | $composer.changed(this.labelText);
            Object value$iv3 = $composer.rememberedValue();
            if (shopGoodsChanged || value$iv3 == empty) {
                value$iv3 = new ShopGoodsAction(this.cacheKey, this.scrollPosition, this.focusedItem, this.expandedState, this.retryCount, this.errorMessage, this.progress, mainBean, this.hasPermission, this.printerService, this.coroutineScope, this.pageIndex, this.isCapturing, this.lastSample, this.sampleDate, this.sampleNote, this.labelText, this.sampleTime, this.sampleWeight, this.sampleFlag, this.cameraHelper, this.totalCount);
                $composer.updateRememberedValue(value$iv3);
            }
            SuspendFunction2 onShopGoods = (SuspendFunction2) value$iv3;
            // MealAvailabilityCheck is keyed only on printStatus, although it also captures
            // shelfLife, sampleTime and sampleIndex.
            boolean printStatusChanged = $composer.changed(this.printStatus);
            Object value$iv4 = $composer.rememberedValue();
            if (printStatusChanged || value$iv4 == empty) {
                value$iv4 = new MealAvailabilityCheck(this.printStatus, this.shelfLife, this.sampleTime, this.sampleIndex, 0);
                $composer.updateRememberedValue(value$iv4);
            }
            SingleArgFunction onShelfLife = (SingleArgFunction) value$iv4;
            Object value$iv5 = $composer.rememberedValue();
            if (value$iv5 == empty) {
                value$iv5 = new LiveDataAction(this.sampleIndex, 11);
                $composer.updateRememberedValue(value$iv5);
            }
            SingleArgFunction onSampleIndexChange = (SingleArgFunction) value$iv5;
            Object value$iv6 = $composer.rememberedValue();
            if (value$iv6 == empty) {
                value$iv6 = new LiveDataAction(this.sampleDate, 12);
                $composer.updateRememberedValue(value$iv6);
            }
            SingleArgFunction onSampleDateChange = (SingleArgFunction) value$iv6;
            // CartAction is rebuilt when coroutineScope, navigator, mainBean, appContext,
            // printStatus or printerService changes; its other captured holders are not keys.
            boolean cartChanged = $composer.changedInstance(this.coroutineScope) | $composer.changedInstance(this.navigator) | $composer.changedInstance(mainBean);
            cartChanged = cartChanged | $composer.changedInstance(this.appContext) | $composer.changed(this.printStatus) | $composer.changedInstance(this.printerService);
            Object value$iv7 = $composer.rememberedValue();
            if (cartChanged || value$iv7 == empty) {
                value$iv7 = new CartAction(this.coroutineScope, this.printStatus, this.sampleNote, this.labelCount, this.navigator, mainBean, this.appContext, this.hasPermission, this.isLoading, this.scrollPosition, this.sampleWeight, this.sampleTime, this.sampleIndex, this.stockLevel, this.printerService, this.sampleFlag);
                $composer.updateRememberedValue(value$iv7);
            }
            ValueSupplier onCartAction = (ValueSupplier) value$iv7;
            Object value$iv8 = $composer.rememberedValue();
            if (value$iv8 == empty) {
                value$iv8 = new ValueSupplierAction(this.printerState, 16);
                $composer.updateRememberedValue(value$iv8);
            }
            ValueSupplier onPrinterState = (ValueSupplier) value$iv8;
            // StateTask is keyed on mainBean and cameraHelper; sampleCount is captured but is not
            // a key.
            boolean configChanged = $composer.changedInstance(mainBean) | $composer.changedInstance(this.cameraHelper);
            Object value$iv9 = $composer.rememberedValue();
            if (configChanged || value$iv9 == empty) {
                value$iv9 = new StateTask(mainBean, this.cameraHelper, this.sampleCount, 7);
                $composer.updateRememberedValue(value$iv9);
            }
            ValueSupplier onConfigUpdate = (ValueSupplier) value$iv9;
            // InvalidationController is keyed on mainBean, coroutineScope and printerService;
            // sampleCount and sampleFlag are captured without being keys.
            boolean invalidateChanged = $composer.changedInstance(mainBean) | $composer.changedInstance(this.coroutineScope) | $composer.changedInstance(this.printerService);
            Object value$iv10 = $composer.rememberedValue();
            if (invalidateChanged || value$iv10 == empty) {
                value$iv10 = new InvalidationController(mainBean, this.coroutineScope, this.sampleCount, this.printerService, this.sampleFlag, 1);
                $composer.updateRememberedValue(value$iv10);
            }
            SingleArgFunction onInvalidate = (SingleArgFunction) value$iv10;
            Object value$iv11 = $composer.rememberedValue();
            if (value$iv11 == empty) {
                value$iv11 = new ValueSupplierAction(this.sampleCount, 14);
                $composer.updateRememberedValue(value$iv11);
            }
            ValueSupplier onSampleCountChange = (ValueSupplier) value$iv11;
            Object value$iv12 = $composer.rememberedValue();
            if (value$iv12 == empty) {
                value$iv12 = new ValueSupplierAction(this.lastError, 15);
                $composer.updateRememberedValue(value$iv12);
            }
            ValueSupplier onLastError = (ValueSupplier) value$iv12;
            // PrintAction captures 23 values but is rebuilt only when coroutineScope, appContext,
            // printStatus, cameraHelper, sampleLogger or onResult changes.
            boolean printChanged = $composer.changedInstance(this.coroutineScope) | $composer.changedInstance(this.appContext) | $composer.changed(this.printStatus) | $composer.changedInstance(this.cameraHelper);
            printChanged = printChanged | $composer.changedInstance(this.sampleLogger);
            printChanged = printChanged | $composer.changed(this.onResult);
            Object value$iv13 = $composer.rememberedValue();
            if (printChanged || value$iv13 == empty) {
                PrintAction printActionObj = new PrintAction(this.coroutineScope, this.appContext, this.printStatus, this.cameraHelper, this.sampleLogger, this.sampleTime, this.sampleIndex, this.pageIndex, this.printCount, this.expandedState, this.errorMessage, this.retryCount, this.lastSample, this.isCapturing, this.scrollPosition, this.sampleWeight, this.isDirty, this.focusedItem, this.printerState, this.sampleCount, this.progress, this.lastError, this.onResult);
                // The new instance is stored before it is assigned to value$iv13, so the slot and
                // the local hold the same object.
                $composer.updateRememberedValue(printActionObj);
                value$iv13 = printActionObj;
            }
            SingleArgFunction onPrint = (SingleArgFunction) value$iv13;
            // Shifts ShopBean's $stable value into bit 21 and passes the result as SampleContent's
            // change mask, with no other bits set.
            int changed$iv = ShopBean.$stable << 21;
            // Arguments are positional and mix fields, the locals read above and the remembered
            // callbacks; printLabelAction, onDismiss and onRefresh are passed straight through
            // without caching.
            ContentKt.SampleContent(this.sampleEnabled, this.sampleReady, this.title, this.cacheKey, this.placeholder, this.sessionId, mainBean, this.shopBean, this.goodsBean, localPageIndex, onPageIndexChange, onPrintCountChange, onShopGoods, onShelfLife, onSampleIndexChange, localPageSize, localTotalCount, onSampleDateChange, onCartAction, this.labelText, localSampleNote, localOrderEntity, localCount, this.printLabelAction, localSampleStatus, onPrinterState, onConfigUpdate, localItems, localSampleCount, onInvalidate, onSampleCountChange, onLastError, localSelectedItems, localPendingItems, localSampleTime, onPrint, this.onDismiss, this.onRefresh, localIsLoading, $composer, changed$iv);
        } else {
            // On a skipped pass nothing is read or rebuilt, and the composer moves past this
            // group.
            $composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
