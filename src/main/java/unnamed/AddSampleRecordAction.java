/*
 * Records one retained sample against an order and then prints its label. The goods item is added
 * to the order's entry for the current shop, and that shop entry is created if absent; the order's
 * sample count and last sequence are then refreshed. Next it updates the shared MutableValue state
 * (selected goods ids, per-sample-number counts, print count, sample counter), reports the sample
 * to cameraHelper when mainBean is present, prints a label timed 48 hours ahead, and sets the
 * status message. create and runInScope build a fresh copy with the same captured values for each
 * run, and all the work happens in invokeSuspend.
 */
package unnamed;

import android.util.Log;

import com.vellerix.sample.model.bean.GoodsBean;
import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.bean.OrderShopBean;
import com.vellerix.sample.model.bean.ShopBean;
import com.vellerix.sample.model.room.OrderGoodsEntity;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AddSampleRecordAction extends SuspendBlock implements SuspendFunction2 {
    public final OrderBean orderBean;
    public final GoodsBean goodsBean;
    public final int quantity;
    /**
     * Boxed ids that invokeSuspend unboxes into long, so both must be non-null when it runs or it
     * throws NullPointerException.
     */
    public final Long orderId;
    public final Long shopOrderId;
    public final short sequence;
    public final OrderShopBean orderShopBean;
    public final ShopBean shopBean;
    public final MainBean mainBean;
    /**
     * Shared state holders read and written by invokeSuspend; countByShop must hold a non-null Map
     * and sampleCounter a non-null Number by the time it runs.
     */
    public final MutableValue labelState;
    public final String remark;
    public final String sampleLabel;
    public final boolean isPhotoFailed;
    public final MutableValue selectedSamples;
    public final MutableValue sampleNumber;
    public final MutableValue countByShop;
    public final MutableValue printCount;
    public final OrderSyncOwner cameraHelper;
    public final MutableValue isSampling;
    public final MutableValue sampleCounter;
    public final MutableValue statusMessage;

    public AddSampleRecordAction(OrderBean orderBean, GoodsBean goodsBean, int quantity, Long l, Long l2, short s, OrderShopBean orderShopBean, ShopBean shopBean, MainBean mainBean, MutableValue mutableValue, String str, String str2, boolean z, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, OrderSyncOwner configRepository, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, Continuation2 completion) {
        super(2, completion);
        this.orderBean = orderBean;
        this.goodsBean = goodsBean;
        this.quantity = quantity;
        this.orderId = l;
        this.shopOrderId = l2;
        this.sequence = s;
        this.orderShopBean = orderShopBean;
        this.shopBean = shopBean;
        this.mainBean = mainBean;
        this.labelState = mutableValue;
        this.remark = str;
        this.sampleLabel = str2;
        this.isPhotoFailed = z;
        this.selectedSamples = mutableValue2;
        this.sampleNumber = mutableValue3;
        this.countByShop = mutableValue4;
        this.printCount = mutableValue5;
        this.cameraHelper = configRepository;
        this.isSampling = mutableValue6;
        this.sampleCounter = mutableValue7;
        this.statusMessage = mutableValue8;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        // Ignores obj and copies every captured value into a new instance bound to the given
        // completion, so each run starts from the same inputs.
        return new AddSampleRecordAction(this.orderBean, this.goodsBean, this.quantity, this.orderId, this.shopOrderId, this.sequence, this.orderShopBean, this.shopBean, this.mainBean, this.labelState, this.remark, this.sampleLabel, this.isPhotoFailed, this.selectedSamples, this.sampleNumber, this.countByShop, this.printCount, this.cameraHelper, this.isSampling, this.sampleCounter, this.statusMessage, completion);
    }

    @Override
    public final Object runInScope(Object obj, Object obj2) {
        // Builds a fresh instance via create, wrapping obj2 as its completion, and runs it at once
        // with VoidResult.INSTANCE as the resumed value.
        return ((AddSampleRecordAction) create(obj, Continuation2.of(obj2))).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checked before any mutation, so if this throws, nothing below has changed the order or
        // the shared state.
        ResultUtil.throwIfFailed(obj);
        OrderShopBean existingShop = null;
        // Looks for the first order shop whose sid equals shopBean's id; a null shop list means no
        // match.
        List shops = this.orderBean.getOrderShops();
        if (shops != null) {
            for (Object candidate : shops) {
                if (((OrderShopBean) candidate).getSid() == this.shopBean.getId()) {
                    existingShop = (OrderShopBean) candidate;
                    break;
                }
            }
        }
        long orderId = this.orderId;
        long shopOrderId = this.shopOrderId;
        // For an existing shop, the new goods row takes that shop's idloc and is appended to its
        // goods list. Otherwise a new shop entry is built from orderShopBean's idloc, id and oid
        // plus shopBean's id, holding only this goods row.
        if (existingShop != null) {
            long shopIdloc = existingShop.getIdloc();
            long goodsId = this.goodsBean.getId();
            String goodsName = this.goodsBean.getName();
            // quantity is narrowed to short, so values outside the short range wrap.
            OrderGoodsEntity newGoods = new OrderGoodsEntity(0L, 0L, shopOrderId, shopIdloc, goodsId, goodsName, (short) this.quantity, this.sequence, (byte) 0, orderId, (byte) 0);
            List existingGoods = existingShop.getOrderGoods();
            existingShop.setOrderGoods(ListOps.plus(existingGoods, newGoods));
        } else {
            List orderGoods = ContentKt.singleList(new OrderGoodsEntity(0L, 0L, shopOrderId, this.orderShopBean.getIdloc(), this.goodsBean.getId(), this.goodsBean.getName(), (short) this.quantity, this.sequence, (byte) 0, orderId, (byte) 0));
            OrderShopBean newShop = new OrderShopBean(this.orderShopBean.getIdloc(), this.orderShopBean.getId(), this.orderShopBean.getOid(), this.shopBean.getId(), (byte) 0, orderGoods);
            List prevShops = this.orderBean.getOrderShops();
            if (prevShops == null) {
                // A missing shop list is treated as empty, so the new shop becomes its only entry.
                prevShops = EmptyItems.INSTANCE;
            }
            this.orderBean.setOrderShops(ListOps.plus(prevShops, newShop));
        }
        Iterable iterable = this.orderBean.getOrderShops();
        // num counts goods rows, not quantities: two shops holding 2 and 3 rows give num 5,
        // whatever each row's quantity is.
        int totalSamples = 0;
        if (iterable != null) {
            for (OrderShopBean shop : (Iterable<OrderShopBean>) iterable) {
                totalSamples = shop.getOrderGoods().size() + totalSamples;
            }
        }
        this.orderBean.setNum((short) totalSamples);
        this.orderBean.setTimeSampleLast(this.sequence);
        this.selectedSamples.setValue(SetOps.plus((Set) this.selectedSamples.getValue(), Long.valueOf(this.goodsBean.getId())));
        Integer stateValue = (Integer) this.sampleNumber.getValue();
        // A null sample number becomes -1, which skips the count update below.
        int stateIndex = stateValue != null ? stateValue : -1;
        if (stateIndex >= 0) {
            // Increment the count stored under the current sample number.
            Map counts = (Map) this.countByShop.getValue();
            // Example: with sampleNumber 2 and counts {2=4}, the stored map becomes {2=5}; with an
            // empty map it becomes {2=1}. An empty map yields an immutable singleton, and any
            // other map is copied into a LinkedHashMap, so the held map is replaced rather than
            // changed in place.
            Integer key = stateIndex;
            Integer current = (Integer) ((Map) this.countByShop.getValue()).get(key);
            int previous = current != null ? current : 0;
            Integer next = previous + 1;
            Map updated;
            if (counts.isEmpty()) {
                updated = Collections.singletonMap(key, next);
            } else {
                AbstractMap copy = new LinkedHashMap<>(counts);
                copy.put(key, next);
                updated = copy;
            }
            this.countByShop.setValue(updated);
        }
        this.printCount.setValue(StateHelpers.getIntState(this.printCount) + 1);
        MainBean mainBean = this.mainBean;
        if (mainBean != null) {
            // cameraHelper is told about the sample only when mainBean is present.
            this.cameraHelper.recordSample(mainBean.getId());
        }
        Log.d("Sample", "留样记录已添加到左边栏");
        String labelValue = (String) this.labelState.getValue();
        // A null label state, like a null remark below, is printed as empty text.
        String labelText = labelValue == null ? "" : labelValue;
        Calendar cal = Calendar.getInstance();
        // Calendar field 10 is HOUR, so the label time is the current time plus 48 hours,
        // formatted as month-day hour:minute.
        cal.add(10, 48);
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(cal.getTime());
        String remarkText = this.remark == null ? "" : this.remark;
        SampleHelpers.printLabel(this.sampleLabel, labelText, (short) this.quantity, this.goodsBean.getName(), time, remarkText, this.shopBean.getName());
        Log.d("Sample", "打印标签完成");
        // After the label is printed, the sampling flag is set, the counter rises by one, and the
        // status message takes one of two texts depending on isPhotoFailed.
        StateHelpers.setEventValue(this.isSampling, true);
        this.sampleCounter.setValue(((Number) this.sampleCounter.getValue()).intValue() + 1);
        this.statusMessage.setValue(this.isPhotoFailed ? "留样完成（拍照失败，请检查摄像头），请贴好标签取下该样品" : "留样完成，请贴好标签取下该样品，放上下一个样品继续留样");
        Log.d("Sample", "留样流程全部完成");
        return VoidResult.INSTANCE;
    }
}
