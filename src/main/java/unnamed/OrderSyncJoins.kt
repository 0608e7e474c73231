/*
 * Supplies the state holders, task objects and request builders that the order sync code is
 * written against. ObservableState and SyncChannel wrap MutableStateFlow, so callers can collect a
 * value and also set it. Their setters that take an expected value ignore it and always write.
 * Each task class runs one repository or DAO call, chosen by its kind, when it is invoked inside a
 * coroutine. OrderRepositoryLazy builds the database and DAOs on first use, and SaveOrderTask
 * writes an order with its shops and goods, parents first.
 */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.BatchAddOrderItem
import com.vellerix.sample.model.DisposeItem
import com.vellerix.sample.model.OgsAddItem
import com.vellerix.sample.model.OgsSetItem
import com.vellerix.sample.model.OssAddItem
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderShopEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** An order and the time left until it may be destroyed (sample day + last sample time + 48 h - now; negative once passed). */
open class OrderWithDuration(@JvmField val order: OrderBean, @JvmField val durationMillis: Long)

/** The name the countdown's Java body builds it under. */
class PendingOrder(order: OrderBean, durationMillis: Long) : OrderWithDuration(order, durationMillis)

/** A MutableStateFlow under the member names the callers use: set/update (h, i) the value. */
class ObservableState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), MutableState<T> {
    fun setState(value: T) {
        this.value = value
    }

    /**
     * expected is not compared; the value is always written.
     */
    fun updateState(expected: Any?, value: T) {
        this.value = value
    }

    override fun component1(): T = value

    /**
     * Together with component1, this lets a caller write val (value, set) = state.
     */
    override fun component2(): (T) -> Unit = ::setState

    fun i(expected: Any?, value: T) = updateState(expected, value)
}

/** An upload's result: the toast shows [message] when it failed. */
data class ToastEvent(@JvmField val message: String, @JvmField val success: Boolean)

/** Dispatchers.IO. */
object b00 {
    /**
     * Holds the COROUTINE_SUSPENDED marker from the coroutine intrinsics, the value a suspend call
     * returns when it has suspended.
     */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** closeFinally: closes, keeping the failure that ended the use. */
object g63 {
    /** material3 Button (SampleControlsLambda's sampling button). */
    @JvmStatic
    fun a(
        onClick: pk0, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape, colors: jl,
        elevation: Any?, border: Any?, contentPadding: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = button(onClick, modifier, enabled, shape, colors, content, composer, default)

    @JvmStatic
    fun r(closeable: Closeable?, cause: Throwable?) {
        // With no cause, an exception from close propagates. With a cause, that exception is added
        // to the cause's suppressed list and nothing is thrown.
        if (cause == null) closeable?.close()
        else try {
            closeable?.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}

/** withContext and launch, as the Java bodies call them. */
object CoroutineCalls {
    @JvmStatic
    suspend fun withContextCompat(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        @Suppress("UNCHECKED_CAST")
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** launch(scope, context, block) with the default start (mask 3: context and start default). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): kotlinx.coroutines.Job =
        @Suppress("UNCHECKED_CAST")
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}

/** A view model's scope. */
object g20 {
    @JvmStatic
    fun I(owner: androidx.lifecycle.ViewModel): CoroutineScope = owner.viewModelScope
}

/**
 * The history-ready flag (OrderSyncOwner.g): StateTask case 7 sets it TRUE when the bean already
 * holds the history, FALSE while ii2 loads it.
 */
class SyncChannel {
    /**
     * Null until StateTask case 7 first sets it.
     */
    val state = MutableStateFlow<Boolean?>(null)

    /**
     * expected is ignored, as in ObservableState.
     */
    fun i(expected: Any?, value: Boolean?) {
        state.value = value
    }
}

/** The value a confirm step holds until StateTask case 5 hands it on. */
class x70

/** The lazy holder of the repository's database and DAOs. */
class vv2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** The repository's lazy parts: 0 the database, 1 / 2 / 3 the order, order-shop and order-goods DAOs. */
class OrderRepositoryLazy(private val repository: OrderRepository, private val kind: Int) : () -> Any {
    /**
     * Each call builds or fetches the part again; caching is left to the lazy that holds this
     * function. Kinds 1 to 3 go through repository.database, and any kind above 2 gives the
     * order-goods DAO.
     */
    override fun invoke(): Any = when (kind) {
        0 -> AppDatabase.getDatabase(repository.context)
        1 -> repository.database.getOrderDao()
        2 -> repository.database.getOrderShopDao()
        else -> repository.database.getOrderGoodsDao()
    }
}

/** The body of saveOrder: the order with its shops and their goods. */
class SaveOrderTask(private val order: OrderBean?, private val repository: OrderRepository, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null order writes nothing.
        val bean = order ?: return
        // The order row goes in first, and each shop goes in before its goods. The ids stored come
        // from the beans, not from the results of the inserts.
        repository.orderDao.insert(OrderEntity(bean.idloc, bean.id, bean.fk, bean.day, bean.meal, bean.timeSampleLast, bean.uidDispose, bean.timeDispose, bean.num, bean.sync, bean.sampleName))
        bean.orderShops?.forEach { shop ->
            repository.orderShopDao.insert(OrderShopEntity(shop.idloc, shop.id, shop.oid, shop.sid, shop.sync))
            shop.orderGoods.forEach { repository.orderGoodsDao.insert(it) }
        }
    }
}

/** The order of canteen [fk] for [day] and [meal]. */
class FindOrderTask(
    private val repository: OrderRepository, private val fk: Long, private val day: Int, private val meal: Byte, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.orderDao.getOrderByDayAndMeal(fk, day, meal)
}

/** A call on the order table that [kind] picks: 0 reads the order of local id [value], 2 marks the order of server id [value] uploaded. */
class OrderRepositoryCoroutine(private val repository: OrderRepository, private val value: Long, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    /**
     * Kind 1, or any kind other than 0 and 2, throws IllegalArgumentException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> repository.orderDao.getOrderByIdloc(value)
        2 -> repository.orderDao.updateSyncUploadedById(value)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** Kind 1: the latest goods time of order [idloc] (OrderQueryTask is also the name of a Room query body). */
fun OrderQueryTask(repository: OrderRepository, idloc: Long, completion: Continuation<*>?, kind: Int): suspend (CoroutineScope) -> Any? =
    { repository.maxGoodsTime(idloc) }

/** DisposeRequest under the field names the dispose call uses. */
fun DisposeRequest(ids: Long, ysmc: Long, yssj: Long, ssmcid: Long, type: Int) =
    com.vellerix.sample.model.DisposeRequest(id = ids, uid = ysmc, udid = ssmcid, time = yssj, ot = type)

/** BatchAddOrderData under the field names the upload uses. */
fun BatchAddOrderData(
    update_orders: List<BatchAddOrderItem>, delete_orders: List<Long>, delete_osds: List<Long>, delete_ogs: List<Long>,
    disposeList: List<DisposeItem>?, update_osds: List<OssAddItem>?, update_ogs: List<OgsAddItem>?, update_olds: List<OgsSetItem>?,
) = com.vellerix.sample.model.BatchAddOrderData(update_orders, delete_orders, delete_osds, delete_ogs, disposeList, update_osds, update_ogs, update_olds)

// The member names the order bodies use for the entities' and beans' fields.
val OrderBean.ids get() = id
/**
 * sync under another name; writing it changes the bean's sync.
 */
var OrderBean.status
    get() = sync
    set(value) {
        sync = value
    }

/** OrderBean keeps no "added" flag and nothing reads one. */
@Suppress("UNUSED_PARAMETER")
fun OrderBean.setAdded(added: Boolean) {
}

