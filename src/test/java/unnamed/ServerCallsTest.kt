/*
 * Calls the app's server layer against the `ShopServer` that `WithStandInServer` starts: login
 * through `NetworkClient.safeCall`, canteen config through the Retrofit service, batch order
 * upload, and a dispose request. Successful calls come back as `ServiceSuccess` and refusals as
 * `ServiceException`. The upload tests read the nested id lists the server answers with, and later
 * calls reuse ids taken from earlier answers.
 */
package unnamed

import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.DeviceInfo
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.sample.model.BatchAddOrderData
import com.vellerix.sample.model.BatchAddOrderGoods
import com.vellerix.sample.model.BatchAddOrderItem
import com.vellerix.sample.model.BatchAddOrderResponse
import com.vellerix.sample.model.BatchAddOrderShop
import com.vellerix.sample.model.DisposeRequest
import com.vellerix.sample.model.DisposeResponse
import com.vellerix.sample.model.OgsAddItem
import com.vellerix.sample.model.OssAddItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's server calls, through the Retrofit services NetworkClient builds, against the stand-in. */
class ServerCallsTest : WithStandInServer() {
    companion object {
        private const val UID = 50014661L
    }

    private fun login(account: String, password: String, uid: Long? = null) = runBlocking {
        NetworkClient.safeCall(LoginCoroutine(ApiRepository(18), account, password, 1, DeviceInfo(deviceId = "kiosk-1"), uid, null, null))
    }

    /**
     * Every goods line has weight 150 and time 1130 under the same uid; only `gid` and the name
     * built from it vary.
     */
    private fun goods(gid: Long) = BatchAddOrderGoods(gid = gid, name = "g$gid", g = 150, time = 1130, uid = UID)

    private fun order(meal: Byte, vararg shops: BatchAddOrderShop) =
        BatchAddOrderItem(meal = meal, day = 20250101, fk = 101, uid = UID, timeSampleEnd = 1130, shops = shops.toList())

    private fun upload(data: BatchAddOrderData) = runBlocking {
        (ApiRepository(18).upload(data) as ServiceSuccess).data as BatchAddOrderResponse
    }

    /**
     * Numbers inside the nested response lists become `Long` whatever numeric type the JSON gave,
     * so ids compare with `Long` values. Every element that is not a number must itself be a list,
     * or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(value: Any?): List<Any> = (value as List<Any>).map { if (it is Number) it.toLong() else ids(it) }

    @Test
    fun loginIsAcceptedByPasswordOrUidAndRefusedOtherwise() {
        // The same user is expected both from an account with its password and from empty account
        // fields with a uid.
        for (result in listOf(login("zhangsan", "123456"), login("", "", uid = UID))) {
            val user = ((result as ServiceSuccess).data as ApiResponse<*>).data as LoginDTO
            assertEquals(listOf(UID, 101L, "张三"), listOf(user.uid, user.fk, user.name))
        }
        // A wrong password comes back as `ServiceException` carrying the server's message.
        assertEquals("账号或密码错误", (login("zhangsan", "wrong") as ServiceException).message)
    }

    @Test
    fun configOfAKnownAndAnUnknownCanteen() = runBlocking {
        val service = ApiRepository(18).service
        val known = service.getInfoScale(102)
        assertTrue(known.isOk)
        assertEquals("第二食堂", known.data!!.name)
        // Shops arrive keyed by their id as a string, "21" here.
        assertEquals(listOf("手抓饭", "羊肉汤"), known.data!!.shops!!.getValue("21").goods!!.map { it.name })
        assertFalse(service.getInfoScale(999).isOk)
    }

    @Test
    fun batchUploadAnswersIdsInTheOrderSent() {
        val first = upload(BatchAddOrderData(
            osAdd = listOf(
                order(2, BatchAddOrderShop(sid = 11, ogs = listOf(goods(1101), goods(1102))), BatchAddOrderShop(sid = 12, ogs = listOf(goods(1201)))),
                order(4, BatchAddOrderShop(sid = 12, ogs = emptyList())),
            ),
            oidsDel = emptyList(), osidsDel = emptyList(), ogidsDel = emptyList(),
        ))
        val orders = ids(first.data!![0])
        // [[orderId, [[shopId, [goodsId, ...]], ...]], ...], shaped like what was sent
        val shape = orders.map { o -> ((o as List<*>)[1] as List<*>).map { ((it as List<*>)[1] as List<*>).size } }
        // Each order yields the number of goods ids under each of its shops. The first order's
        // shops were sent with 2 and 1 goods, and the second order's one shop with none, giving
        // `[[2, 1], [0]]`.
        assertEquals(listOf(listOf(2, 1), listOf(0)), shape)
        // The first order's id and its first shop's id are kept so the second upload can add to
        // them.
        val firstOrder = (orders[0] as List<*>)[0] as Long
        val firstShop = (((orders[0] as List<*>)[1] as List<*>)[0] as List<*>)[0] as Long

        val second = upload(BatchAddOrderData(
            osAdd = emptyList(), oidsDel = emptyList(), osidsDel = emptyList(), ogidsDel = emptyList(),
            ossAdd = listOf(OssAddItem(firstOrder, 13, listOf(goods(1301), goods(1302)))),
            ogsAdd = listOf(OgsAddItem(firstShop, 1103, "g1103", 150, 1140, UID)),
        ))
        // [new orders, [[shopId, [goodsId, ...]], ...] for ossAdd, [goodsId, ...] for ogsAdd]
        val (added, addedShops, addedGoods) = ids(second.data)
        // An empty `osAdd` gives no new orders back, while one `ossAdd` item and one `ogsAdd` item
        // give one entry each.
        assertEquals(listOf(0, 1, 1), listOf(added, addedShops, addedGoods).map { (it as List<*>).size })
        assertEquals(2, (((addedShops as List<*>)[0] as List<*>)[1] as List<*>).size)
    }

    @Test
    fun disposeOfAnUploadedOrderIsAccepted() = runBlocking {
        val uploaded = upload(BatchAddOrderData(listOf(order(1)), emptyList(), emptyList(), emptyList()))
        // The order list is the first element of the response, and the first element of its first
        // entry is the order id.
        val orderId = (ids(uploaded.data)[0] as List<*>).let { (it[0] as List<*>)[0] as Long }
        val request = DisposeRequest(id = orderId, uid = UID, udid = 3001, time = 202501031200, ot = 2)
        val result = NetworkClient.safeCall(RepositoryCallCoroutine(ApiRepository(18), request, 6))
        // The server accepts disposing the order just uploaded, answering `ok` 1.
        assertEquals(1.toByte(), ((result as ServiceSuccess).data as DisposeResponse).ok)
    }
}
