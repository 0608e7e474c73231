@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer as RealComposer

/*
 * Names the sample-taking Java bodies (ShopGoodsAction, AddSampleRecordAction, the keypad of
 * SampleControlsLambda) use, joined to the real types.
 */

/** The scope a Java body launches on. */
interface CoroutineScopeRef : CoroutineScope

fun CoroutineScopeRef(scope: CoroutineScope): CoroutineScopeRef = scope as? CoroutineScopeRef ?: object : CoroutineScopeRef, CoroutineScope by scope {}

/** kotlin.Pair under the name the Java builds it by (the goods already sampled: shop and goods). */
data class hx1(val first: Any?, val second: Any?) {
    @JvmField
    val m = first

    @JvmField
    val n = second
}

typealias a00 = CoroutineScope

object ListOps {
    @JvmStatic
    fun plus(list: Collection<Any?>?, element: Any?): List<Any?> = list.orEmpty() + element
}

object SetOps {
    @JvmStatic
    fun plus(set: Set<Any?>, element: Any?): Set<Any?> = set + element
}

object ContentKt {
    @JvmStatic
    fun singleList(element: Any?): List<Any?> = listOf(element)

    /**
     * The sample page's content as SampleScreenLambda hands it over: the page's values and the
     * callbacks it remembers, laid out by [samplePage] on the composer the Java passes.
     */
    @JvmStatic
    fun SampleContent(
        cameraGranted: Boolean, cameraRequested: Boolean, status: String?, weight: String?, unit: String?, connection: String?,
        mainBean: MainBean?, shop: ShopBean?, goods: GoodsBean?, shopIndex: Int?, onShopIndex: SingleArgFunction,
        onPrintCount: SingleArgFunction, onShopGoods: SuspendFunction2, onGoodsIndex: SingleArgFunction, onSecondSelection: SingleArgFunction,
        pageSize: Int, sampleCounter: Int, onCounts: SingleArgFunction, onCart: ValueSupplier, operator: String?, sampleNote: String?,
        order: OrderEntity?, orderCount: Short, onLogout: ValueSupplier, pageStatus: SampleStatus?, onPrinterState: ValueSupplier,
        onHistory: ValueSupplier, historyOrders: List<*>, resultCount: Int, onInvalidate: SingleArgFunction, onResetCount: ValueSupplier,
        onClearError: ValueSupplier, selectedItems: List<*>, pendingItems: List<*>, lastSampleTime: Long?, onPrint: SingleArgFunction,
        onDismiss: SingleArgFunction, onRefresh: ValueSupplier, loading: Boolean, composer: RealComposer, changed: Int,
    ) = composeOn(composer) {
        samplePage(
            weight, unit, connection, mainBean, shop, goods, shopIndex, onShopIndex, onShopGoods as ShopGoodsAction,
            onGoodsIndex as MealAvailabilityCheck, operator, sampleNote, onLogout, pageStatus, onPrinterState as ValueSupplierAction,
            onHistory, onRefresh,
        )
    }
}

/** SampleScreenLambda's content body: a Function3 whose invoke is `renderContent`. */
interface ContentRenderer : Function3<Any?, Any?, Any?, Any?> {
    fun renderContent(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = renderContent(p1, p2, p3)
}

/** The composer SampleScreenLambda casts to: its first-pass slots read as [RememberKeys.EMPTY]. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class UiComposer(private val real: RealComposer) : im0(real) {
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    override fun rememberedValue(): Any? = real.rememberedValue().let { if (it === RealComposer.Empty) RememberKeys.EMPTY else it }
}

class RememberMarker

object RememberKeys {
    @JvmField
    val EMPTY = RememberMarker()
}

/** A Compose State under the name SampleScreenLambda holds it by. */
interface ValueSource<T> : State<T>

/** The scope the sample page's callbacks launch on. */
interface WorkScope : CoroutineScopeRef

/** The records page the sample page may go to (nothing navigates yet). */
interface Navigator

/** The sample page's status line: the current meal and the configuration's state. */
data class SampleStatus(val meal: String?, val message: String?, val isError: Boolean)

/** The sample screen's state setters 9-12 (ValueProvider's kinds go on). */
class LiveDataAction(state: MutableState<Any?>, kind: Int) : ValueProvider(state, kind)

/** The sample screen's 14 (count reset), 15 (last error cleared), 16 (printer settings opened). */
class ValueSupplierAction(state: MutableState<Any?>, kind: Int) : ClearErrorAction(state, kind)

/** Closes the finished sample's status: its message and photo go, unless a sample is being taken. */
class CartAction(
    scope: WorkScope, mainState: MutableState<Any?>, private val sampleNote: MutableState<Any?>, labelCount: MutableState<Any?>,
    navigator: Navigator, mainBean: MainBean?, context: Context, cameraAllowed: MutableState<Any?>, loading: MutableState<Any?>,
    sampled: MutableState<Any?>, private val photoPath: MutableState<Any?>, goodsIndex: MutableState<Any?>, secondSelection: MutableState<Any?>,
    stockLevel: MutableState<Any?>, repository: OrderRepository, private val busy: MutableState<Any?>,
) : ValueSupplier {
    override fun invoke(): Any? {
        if (busy.value != true) {
            sampleNote.value = null
            photoPath.value = null
        }
        return Unit
    }
}

/** Prints the label lines [p1]; with no printer to take them the settings open and [onResult] hears why. */
class PrintAction(
    scope: WorkScope, context: Context, mainState: MutableState<Any?>, owner: OrderSyncOwner, viewModel: SampleConfigViewModel,
    goodsIndex: MutableState<Any?>, secondSelection: MutableState<Any?>, shopIndex: MutableState<Any?>, printCount: MutableState<Any?>,
    noWeight: MutableState<Any?>, noWeightGoods: MutableState<Any?>, noWeightShop: MutableState<Any?>, label: MutableState<Any?>,
    isSampling: MutableState<Any?>, sampled: MutableState<Any?>, photoPath: MutableState<Any?>, dirty: MutableState<Any?>,
    cart: MutableState<Any?>, private val printerState: MutableState<Any?>, resultCount: MutableState<Any?>, noWeightShown: MutableState<Any?>,
    lastError: MutableState<Any?>, private val onResult: SingleArgFunction,
) : SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        if (!PrinterHolder.printLabel((p1 as List<*>).map { it.toString() })) {
            printerState.value = true
            onResult.invoke("未找到打印机，请连接打印机")
        }
        return Unit
    }
}

/** Reads the bean's current order anew from the repository (the cached one is stale) and resets the count. */
class InvalidationController(
    private val mainBean: MainBean?, private val scope: WorkScope, private val resultCount: MutableState<Any?>,
    private val repository: OrderRepository, busy: MutableState<Any?>, kind: Int,
) : SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        val idloc = mainBean?.currentOrderBean?.idloc ?: return Unit
        scope.launch {
            mainBean.currentOrderBean = repository.orderDao.getOrderByIdloc(idloc)?.let(OrderBean::fromEntity)
            resultCount.value = 0
        }
        return Unit
    }
}

object EmptyItems {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

object StateHelpers {
    @JvmStatic
    fun getIntState(state: MutableState<*>): Int = (state.value as Number).toInt()

    @JvmStatic
    fun getBooleanState(state: MutableState<*>): Boolean = SampleHelpers.getBooleanState(state)

    @JvmStatic
    fun setEventValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}

/** The camera the sample photo is taken with; none is attached until the app or a test sets one. */
fun interface SampleCamera {
    fun takePicture(): Bitmap?
}

object SampleCameraHolder {
    @Volatile
    var camera: SampleCamera? = null
}

/** The scale the sample is weighed on; none is attached until the app or a test sets one. */
fun interface SampleScale {
    /** Starts sending the readings, each as its weight text and unit, to [onWeight]; true once connected. */
    fun connect(onWeight: (String, String) -> Unit): Boolean
}

object SampleScaleHolder {
    @Volatile
    var scale: SampleScale? = null
}

/**
 * The quick-entry keypad's keys (SampleControlsLambda variant 0): "shop-goods" by the shop's
 * displayIndex and the goods' mark. "-" ends the shop number and picks the shop
 * ([onShopSelect] with its index); each goods digit is checked against the shop's goods, and a
 * number that is one goods' mark and no longer mark's start picks it ([onGoodsSelect] with its
 * index). "x" takes the last character back. Unknown numbers raise [stallMissing] / [sampleMissing].
 */
class SampleKeypadContent(
    private val keys: List<String>,
    private val onShopSelect: Function1<Any?, Any?>,
    private val onGoodsSelect: Function1<Any?, Any?>,
    private val mainBean: MainBean?,
    private val shopBean: ShopBean?,
    private val stallMissing: MutableState<Any?>,
    private val sampleMissing: MutableState<Any?>,
    private val sampleNumber: MutableState<Any?>,
    private val input: MutableState<Any?>,
) : al0 {
    override fun invoke(scope: Any?) = (scope as LazyGridScope).items(keys) { key ->
        Button(onClick = { press(key) }, Modifier.fillMaxWidth().padding(2.dp)) { Text(key) }
    }

    fun press(key: String) {
        val text = input.value as String
        stallMissing.value = false
        sampleMissing.value = false
        when (key) {
            "x" -> input.value = text.dropLast(1)
            "-" -> if (text.isNotEmpty() && "-" !in text) {
                input.value = "$text-"
                val shops = mainBean?.shops.orEmpty()
                val index = shops.indexOfFirst { it.displayIndex.toString() == text }
                if (index < 0) stallMissing.value = true else onShopSelect.invoke(index)
            }
            else -> {
                val typed = text + key
                input.value = typed
                val parts = typed.split("-")
                if (parts.size < 2) return
                val shop = mainBean?.shops?.firstOrNull { it.displayIndex.toString() == parts[0] }
                if (shop == null) {
                    stallMissing.value = true
                    return
                }
                val number = parts[1]
                sampleNumber.value = number
                val goods = shop.goods
                val index = goods.indexOfFirst { it.mark.toString() == number }
                when {
                    goods.none { it.mark.toString().startsWith(number) } -> sampleMissing.value = true
                    index >= 0 && goods.none { it.mark.toString() != number && it.mark.toString().startsWith(number) } -> {
                        input.value = ""
                        onGoodsSelect.invoke(index)
                    }
                }
            }
        }
    }
}

