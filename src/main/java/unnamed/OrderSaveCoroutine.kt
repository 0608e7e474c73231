/*
 * Suspend lambda that finds or creates the order for one day and meal, and returns it as an
 * OrderBean. It first looks up an existing order by day, meal type and meal code, and returns that
 * order if one is found. Otherwise it may delete an older order, either the given order bean or,
 * when none is given, the last order for the day. The delete happens only after an
 * OrderDeleteCheck run on the IO context returns true; then a fresh entity is inserted and
 * returned with its generated id. Labels 1 to 8 each mark one suspending call, and the after*
 * helpers hold the following steps, so the direct path and a resume share the same code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.room.OrderEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import unnamed.SuspendLambda

class OrderSaveCoroutine(
    val repository: OrderRepository,
    val day: Long,
    val mealType: Int,
    val mealCode: Byte,
    val order: OrderBean?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The entity being deleted or inserted, kept so that the label 6, 7 and 8 branches can read it
     * back after a resume.
     */
    var entity: OrderEntity? = null
    /**
     * Carries the delete-check result across the suspension at label 3.
     */
    var deleteSucceeded: Boolean = false
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        OrderSaveCoroutine(repository, day, mealType, mealCode, order, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as OrderSaveCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                input.throwOnFailure()
                val dao = repository.orderDao.value
                label = 1
                val found = dao.getOrderByDayAndMeal(day, mealType, mealCode, this)
                if (found === suspended) return suspended
                return afterDayLookup(found)
            }
            1 -> {
                input.throwOnFailure()
                return afterDayLookup(input.getOrNull())
            }
            2 -> {
                input.throwOnFailure()
                return afterOrderCheck(input.getOrNull())
            }
            3 -> {
                val confirmed = deleteSucceeded
                input.throwOnFailure()
                return afterIdlocLookup(input.getOrNull(), confirmed)
            }
            4 -> {
                input.throwOnFailure()
                return afterOrderDelete()
            }
            5 -> {
                input.throwOnFailure()
                return afterLastLookup(input.getOrNull())
            }
            6 -> {
                val last = entity as OrderEntity
                input.throwOnFailure()
                return afterLastCheck(last, input.getOrNull())
            }
            7 -> {
                val last = entity as OrderEntity
                input.throwOnFailure()
                return afterLastDelete(last)
            }
            8 -> {
                val saved = entity as OrderEntity
                input.throwOnFailure()
                return afterInsert(saved, input.getOrNull())
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * A found entity ends the coroutine at once. Otherwise a null order leads to the last-order
     * path (label 5), and a present order goes through the delete check (label 2).
     */
    private fun afterDayLookup(found: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val existing = found as OrderEntity?
        if (existing != null) {
            return OrderBean.Companion.fromEntity(existing)
        }
        if (order == null) {
            val dao = repository.orderDao.value
            label = 5
            val last = dao.getLastOrderByFk(day, this)
            if (last === suspended) return suspended
            return afterLastLookup(last)
        }
        label = 2
        val dispatcher = DispatcherProvider.dispatcher
        val checked = Builders.withContext(IoContext.context, OrderDeleteCheck(order, repository, null, 0), this)
        if (checked === suspended) return suspended
        return afterOrderCheck(checked)
    }

    private fun afterOrderCheck(checked: Any?): Any? {
        // False means nothing is deleted and the new order is inserted straight away.
        val confirmed = checked as Boolean
        if (!confirmed) {
            return insertNew()
        }
        val dao = repository.orderDao.value
        // order is non-null here because this step is reached only from the branch where order was
        // present.
        val idloc = order!!.idloc
        deleteSucceeded = confirmed
        label = 3
        val current = dao.getOrderByIdloc(idloc, this)
        if (current === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return afterIdlocLookup(current, confirmed)
    }

    /**
     * When no entity matches the idloc, the delete is skipped, but the log line and the insert
     * still run.
     */
    private fun afterIdlocLookup(found: Any?, confirmed: Boolean): Any? {
        val current = found as OrderEntity?
        if (current != null) {
            val dao = repository.orderDao.value
            entity = null
            deleteSucceeded = confirmed
            label = 4
            if (dao.delete(current, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return afterOrderDelete()
    }

    private fun afterOrderDelete(): Any? {
        Log.d("SampleRepository", "执行了删除上一个订单的操作")
        return insertNew()
    }

    /**
     * A missing last order goes straight to the insert. Otherwise the last order is stored in
     * entity before the check, so labels 6 and 7 can recover it after a resume.
     */
    private fun afterLastLookup(found: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val last = found as OrderEntity?
        Log.d("SampleRepository", "上一个订单的操作 " + last)
        if (last == null) {
            return insertNew()
        }
        entity = last
        label = 6
        val dispatcher = DispatcherProvider.dispatcher
        val checked = Builders.withContext(IoContext.context, OrderDeleteCheck(last, repository, null, 1), this)
        if (checked === suspended) return suspended
        return afterLastCheck(last, checked)
    }

    private fun afterLastCheck(last: OrderEntity, checked: Any?): Any? {
        val confirmed = checked as Boolean
        if (!confirmed) {
            Log.d("SampleRepository", "没有执行删除上一个订单的操作 " + last)
            return insertNew()
        }
        val dao = repository.orderDao.value
        entity = last
        deleteSucceeded = confirmed
        label = 7
        if (dao.delete(last, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return afterLastDelete(last)
    }

    private fun afterLastDelete(last: OrderEntity): Any? {
        Log.d("SampleRepository", "执行了删除上一个订单的操作 " + last)
        return insertNew()
    }

    /**
     * The new row starts with zero ids and the requested day, meal type and code, while the
     * remaining fields take fixed values. The insert's return value is used as the id.
     */
    private fun insertNew(): Any? {
        val newEntity = OrderEntity(0L, 0L, day, mealType, mealCode, 0.toShort(), 0L, 0L, 0.toShort(), 0.toByte(), null, 1539, null)
        val dao = repository.orderDao.value
        entity = newEntity
        label = 8
        val id = dao.insert(newEntity, this)
        if (id === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return afterInsert(newEntity, id)
    }

    /**
     * If insert returns 42, the saved entity and 42 go to withIdloc, and that result is converted
     * to an OrderBean.
     */
    private fun afterInsert(saved: OrderEntity, id: Any?): Any? {
        return OrderBean.fromEntity(withIdloc(saved, (id as Number).toLong()))
    }
}
