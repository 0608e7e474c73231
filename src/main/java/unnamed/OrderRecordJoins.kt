/*
 * Lets hand-written continuation code call suspend functions. call starts a suspend block on the
 * caller's own continuation and returns either its result or COROUTINE_SUSPENDED, and the DAO,
 * flow and withContext wrappers all go through it. Beside these sit order helpers: an OrderEntity
 * builder that applies defaults by mask, suspend lambdas that check, look up or publish an order,
 * saveOrder for re-sampling, the UI setters run after a re-sample, and property aliases for bean
 * fields. saveOrder writes the database before the bean in memory and recomputes the order's
 * counts last.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.bean.OrderShopBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.OrderDao
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsDao
import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.SyncStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Joins of the order bodies (OrderLoadCoroutine, OrderSaveCoroutine, OrderStatsUpdateContinuation,
// LoadOrdersCoroutine, DeleteOrderGoodsCoroutine, OrderSubmitCoroutine) to the real classes.

object DispatcherProvider {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}

object IoContext {
    @JvmField
    val context: CoroutineContext = Dispatchers.IO
}

/** withContext called with the caller's continuation: the result, or COROUTINE_SUSPENDED. */
object Builders {
    /**
     * The block starts at once on the calling thread. If withContext has to suspend, the result is
     * COROUTINE_SUSPENDED and completion later receives the value.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>): Any? =
        call(completion) { kotlinx.coroutines.withContext(context, block) }
}

/** withContext for a hand-written suspend lambda (a Function2 of scope and continuation). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): T =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T)

/**
 * When the block suspends, completion is resumed once with its outcome, so the caller must return
 * COROUTINE_SUSPENDED and leave completion alone. When the block finishes without suspending, its
 * value comes back here and completion is never called.
 */
private fun <T> call(completion: Continuation<Any?>, block: suspend () -> T): Any? = block.startCoroutineUninterceptedOrReturn(completion)

// The DAO calls the hand-written state machines make with their own continuation.
fun OrderDao.getOrderByDayAndMeal(fk: Long, day: Int, meal: Byte, completion: Continuation<Any?>): Any? =
    call(completion) { getOrderByDayAndMeal(fk, day, meal) }

fun OrderDao.getLastOrderByFk(fk: Long, completion: Continuation<Any?>): Any? = call(completion) { getLastOrderByFk(fk) }

fun OrderDao.getOrderByIdloc(idloc: Long, completion: Continuation<Any?>): Any? = call(completion) { getOrderByIdloc(idloc) }

fun OrderDao.delete(order: OrderEntity, completion: Continuation<Any?>): Any? = call(completion) { delete(order) }

fun OrderDao.insert(order: OrderEntity, completion: Continuation<Any?>): Any? = call(completion) { insert(order) }

/**
 * A cold flow: each collection calls getAll once, emits that single list and completes, so it does
 * not see later table changes.
 */
fun OrderDao.getAllFlow(): Flow<List<OrderEntity>> = flow { emit(getAll()) }

/**
 * Returns only after the flow completes, or COROUTINE_SUSPENDED while it is still running.
 */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, completion: Continuation<Any?>): Any? = call(completion) { collect(collector) }

/** The repository hands the DAOs back directly; `.value` is the DAO itself. */
val OrderDao.value: OrderDao get() = this
val OrderGoodsDao.value: OrderGoodsDao get() = this

/** OrderEntity's constructor with defaults: bit i of [mask] set takes parameter i's default. */
@Suppress("UNUSED_PARAMETER")
fun OrderEntity(
    idloc: Long, id: Long, fk: Long, day: Int, meal: Byte, timeSampleLast: Short, uidDispose: Long, timeDispose: Long, num: Short,
    sync: Byte, sampleName: String?, mask: Int, marker: Any?,
): OrderEntity {
    // Only the required fields are given, so this object carries OrderEntity's own defaults for
    // idloc, id, sync and sampleName. With mask 3 the result takes the default idloc and id and
    // the passed sync and sampleName. When bit 1024 is clear, sampleName must not be null, because
    // !! throws.
    val defaults = OrderEntity(fk = fk, day = day, meal = meal, timeSampleLast = timeSampleLast, uidDispose = uidDispose, timeDispose = timeDispose, num = num)
    return OrderEntity(
        if (mask and 1 != 0) defaults.idloc else idloc, if (mask and 2 != 0) defaults.id else id, fk, day, meal, timeSampleLast,
        uidDispose, timeDispose, num, if (mask and 512 != 0) defaults.sync else sync, if (mask and 1024 != 0) defaults.sampleName else sampleName!!,
    )
}

/**
 * Every other field is copied unchanged.
 */
fun withIdloc(order: OrderEntity, idloc: Long) = order.copy(idloc = idloc)

/**
 * Whether the previous order holds no sample, after its counts are brought up to date: kind 0 from
 * the order bean, kind 1 from the stored row.
 */
class OrderDeleteCheck(private val order: Any, private val repository: OrderRepository, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Boolean {
    // Kind 0 needs an OrderBean and any other kind needs an OrderEntity; the wrong type throws
    // ClassCastException.
    override suspend fun invoke(scope: CoroutineScope): Boolean = when (kind) {
        0 -> repository.updateLastOrderStatsFromBean(order as OrderBean)
        else -> repository.updateLastOrderStats(order as OrderEntity)
    }
}

/** The stored order of canteen [fk] for [day] and [meal] as a bean with its shops and their (not deleted) samples. */
class OrderLookupCoroutine(
    private val repository: OrderRepository, private val fk: Long, private val day: Int, private val meal: Byte, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> OrderBean? {
    override suspend fun invoke(scope: CoroutineScope): OrderBean? {
        // A missing order returns null before any shop or goods query runs.
        val order = FindOrderTask(repository, fk, day, meal, null).invoke(scope) as OrderEntity? ?: return null
        val shops = repository.orderShopDao.getOrderShopsByOids(listOf(order.idloc))
        // Goods whose sync has bit 16 set are left out: sync 17 is dropped and sync 1 is kept.
        val goods = repository.orderGoodsDao.getOrderGoodsByOsids(shops.map { it.idloc }).filter { it.sync.toInt() and 16 == 0 }
        // Each shop bean gets only the goods whose osid equals its idloc, so a shop without goods
        // gets an empty list.
        return OrderBean.fromEntity(order).also { bean ->
            bean.orderShops = shops.map { shop -> OrderShopBean.fromEntity(shop).copy(orderGoods = goods.filter { it.osid == shop.idloc }) }
        }
    }
}

/** After the current order is opened: the order goes to the screen's first state. */
@Suppress("UNUSED_PARAMETER")
class OrderResultCoroutine(
    private val bean: MainBean, private val order: OrderBean?, private val orderState: MutableState<Any?>, live2: MutableState<Any?>, live3: MutableState<Any?>,
    live4: MutableState<Any?>, live5: MutableState<Any?>, scope: CoroutineScope, live6: MutableState<Any?>, live7: MutableState<Any?>, live8: MutableState<Any?>, live9: MutableState<Any?>,
    live10: MutableState<Any?>, repository: OrderRepository, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only order is used; the other states, the scope and the repository are taken and never
        // read.
        orderState.value = order
    }
}

/** Kind 6: the orders collected go into [holder]. */
@Suppress("UNUSED_PARAMETER")
class CollectHandler(kind: Int, private val holder: MutableState<List<OrderEntity>?>) : FlowCollector<List<OrderEntity>> {
    override suspend fun emit(value: List<OrderEntity>) {
        // Each emission replaces the whole list held before.
        holder.value = value
    }
}

/**
 * Re-sampling: the sample of goods [gid] in shop [sid] of [order] takes the new weight [g] and time
 * [time] (a sample already uploaded is marked changed), and the order's counts follow. False when
 * the order holds no such sample.
 */
suspend fun OrderRepository.saveOrder(order: OrderBean, gid: Long, g: Short, time: Short, sid: Long): Boolean {
    // Without shops, or with no shop of this sid, nothing is written.
    val shop = order.orderShops?.find { it.sid == sid } ?: return false
    // A sample taken since the bean was read has no row id in it: its stored row is read.
    val sample = shop.orderGoods.find { it.gid == gid }?.let { if (it.idloc == 0L) orderGoodsDao.getByOsidAndGid(it.osid, gid) else it } ?: return false
    // A sample still NEW stays NEW; every other status becomes MODIFIED.
    val updated = sample.copy(g = g, time = time, sync = if (sample.sync == SyncStatus.NEW) SyncStatus.NEW else SyncStatus.MODIFIED)
    orderGoodsDao.update(updated)
    // The row is written first and the bean's list is replaced after, so the bean handed to
    // updateLastOrderStatsFromBean already holds the new weight and time.
    shop.orderGoods = shop.orderGoods.map { if (it.gid == gid) updated else it }
    updateLastOrderStatsFromBean(order)
    return true
}

/** After a re-sample: the status text (unless [silent]), done, no error, no longer pending. */
fun showSubmitResult(
    status: MutableState<Any?>, title: String, grams: Int, goods: GoodsBean, message: String, shop: ShopBean, silent: Boolean,
    doneState: MutableState<Any?>, errorState: MutableState<Any?>, pendingState: MutableState<Any?>,
) {
    // Blank parts are dropped: title 留样, shop A, goods B, 50 grams and an empty message give "留样 A
    // B 50g".
    if (!silent) status.value = listOf(title, shop.name, goods.name, "${grams}g", message).filter { it.isNotBlank() }.joinToString(" ")
    doneState.value = true
    errorState.value = null
    pendingState.value = false
}

/** A failed re-sample: its message goes to [state]. */
fun showResampleError(e: Exception, state: MutableState<Any?>) {
    // Uses the exception's toString when it has no message.
    state.value = "重新留样失败：" + (e.message ?: e.toString())
}

// The member names the order bodies use for the beans' and entities' fields.
var OrderBean.shops
    get() = orderShops
    set(value) {
        orderShops = value
    }
var OrderBean.goodsCount
    get() = num
    set(value) {
        num = value
    }
/**
 * The sync byte widened to Int, so bit tests need no conversion.
 */
val OrderShopBean.syncState get() = sync.toInt()
var OrderShopBean.goods
    get() = orderGoods
    set(value) {
        orderGoods = value
    }
val OrderGoodsEntity.syncState get() = sync.toInt()
