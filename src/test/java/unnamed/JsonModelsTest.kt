/*
 * Checks the JSON models exchanged with the server, using the adapters a plain Moshi instance
 * resolves for them. Each value is written to JSON, read back and must compare equal. Malformed
 * input must fail with Moshi's exact JsonDataException message. roundTrip takes the adapter type
 * from the value's runtime class unless a type is passed; a generic wrapper needs that type,
 * because its class alone loses the type argument. failure returns the thrown message so tests can
 * compare it word for word, JSON path included.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.DeviceInfo
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.common.model.dto.LoginRequest
import com.vellerix.sample.model.BatchAddOrderData
import com.vellerix.sample.model.BatchAddOrderGoods
import com.vellerix.sample.model.BatchAddOrderItem
import com.vellerix.sample.model.BatchAddOrderResponse
import com.vellerix.sample.model.BatchAddOrderShop
import com.vellerix.sample.model.Canteen
import com.vellerix.sample.model.DisposeItem
import com.vellerix.sample.model.DisposeRequest
import com.vellerix.sample.model.DisposeResponse
import com.vellerix.sample.model.Goods
import com.vellerix.sample.model.MealModel
import com.vellerix.sample.model.OgsAddItem
import com.vellerix.sample.model.OgsSetItem
import com.vellerix.sample.model.OrderDto
import com.vellerix.sample.model.OrderGoodsDto
import com.vellerix.sample.model.OrderShopDto
import com.vellerix.sample.model.OssAddItem
import com.vellerix.sample.model.SampleConfigResponse
import com.vellerix.sample.model.Shop
import com.vellerix.sample.model.UploadOrderRequest
import com.vellerix.sample.model.UploadOrderResponse
import com.vellerix.sample.model.UploadOrderResult
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The models the server calls send and receive, through their adapters as real Moshi finds them. */
class JsonModelsTest {
    /**
     * No adapters or factories are added, so each model is adapted only by what Moshi resolves for
     * it on its own.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * The check uses the models' equals, so any property lost or altered between toJson and
     * fromJson fails the assertion.
     */
    private fun roundTrip(value: Any, type: Type = value.javaClass) {
        val adapter = moshi.adapter<Any>(type)
        assertEquals(value, adapter.fromJson(adapter.toJson(value)))
    }

    /**
     * assertThrows fails the test if parsing succeeds or throws a different exception type.
     * Otherwise it hands back the JsonDataException, whose message is returned.
     */
    private fun failure(type: Class<*>, json: String) =
        assertThrows(JsonDataException::class.java) { moshi.adapter(type).fromJson(json) }.message

    @Test
    fun modelsSurviveARoundTrip() {
        // One instance is shared by the order item and the ossAdd entry below, so the same goods
        // are checked inside two different containers.
        val goods = BatchAddOrderGoods(gid = 1101, name = "牛肉面", g = 150, time = 1130, uid = 7)
        // Every model here round trips through the adapter of its runtime class. The list covers
        // absent optional fields (the uid-only LoginRequest), explicit nulls (DisposeResponse,
        // OgsAddItem's name), empty lists and string-keyed maps. The nested lists hold Doubles
        // because Moshi reads untyped JSON numbers back as Double: an Int 1 would return as 1.0
        // and break equality.
        listOf(
            LoginRequest(term = 1, account = "zhangsan", passwd = "123456", android = DeviceInfo(deviceId = "a", sdk = 35, iccCard = true)),
            LoginRequest(term = 1, uid = 7),
            SampleConfigResponse(1, 0, "success", Canteen(
                name = "第一食堂", box = listOf(1), meals = listOf(MealModel(2, 1030, 1330)), sids = listOf(11, 13),
                shops = mapOf("11" to Shop(11, "面食档", listOf(1), 150, listOf(Goods(1101, "牛肉面", 1)))), label = 1,
            )),
            BatchAddOrderData(
                osAdd = listOf(BatchAddOrderItem(meal = 2, day = 20250101, fk = 101, uid = 7, timeSampleEnd = 1130,
                    shops = listOf(BatchAddOrderShop(sid = 11, ogs = listOf(goods))))),
                oidsDel = listOf(1), osidsDel = emptyList(), ogidsDel = listOf(2, 3),
                osSet = listOf(DisposeItem(4, 7, 202501031200)), ossAdd = listOf(OssAddItem(4, 12, listOf(goods))),
                ogsAdd = listOf(OgsAddItem(5, 1102, null, 80, 1131, 7)), ogsSet = listOf(OgsSetItem(6, 5, 1101, "x", 90, 1132, 7)),
            ),
            BatchAddOrderResponse(1, 0, "success", listOf(listOf(1.0), emptyList<Any>(), listOf(2.0)), 3, true),
            DisposeRequest(4, 7, 3001, 202501031200, 2),
            DisposeResponse(1, null),
            UploadOrderRequest(OrderDto(1, 101, 20250101, 2, 7, 202501031200), listOf(OrderShopDto(2, 1, 11)),
                listOf(OrderGoodsDto(3, 2, 1101, "牛肉面", 150, 1130, 0, 7))),
            UploadOrderResponse(0, "success", UploadOrderResult(10, mapOf("2" to 11L), mapOf("3" to 12L))),
        ).forEach { roundTrip(it) }
        // ApiResponse is generic. Adapted by its raw class, the payload would not come back as a
        // LoginDTO, so the adapter is asked for ApiResponse parameterized with LoginDTO.
        roundTrip(ApiResponse(1, LoginDTO(7, 3001, 7001, "张三", 1, 3, 1, 101, 9001, 5), "登录成功"),
            com.squareup.moshi.Types.newParameterizedType(ApiResponse::class.java, LoginDTO::class.java))
    }

    @Test
    fun missingOrNullRequiredFieldsAreReported() {
        // A non-null property absent from the JSON is reported as missing, with its name and the
        // path; $ is the document root.
        assertEquals("Required value 'gid' missing at $", failure(BatchAddOrderGoods::class.java, """{"g":1,"time":2,"uid":3}"""))
        // An explicit null for a non-null property gives a different message than absence, and its
        // path points at the property itself.
        assertEquals("Non-null value 'osAdd' was null at $.osAdd",
            failure(BatchAddOrderData::class.java, """{"osAdd":null,"oidsDel":[],"osidsDel":[],"ogidsDel":[]}"""))
        // All the other keys are present, so the failure comes only from ot having no value to
        // fall back on.
        assertEquals("Required value 'ot' missing at $", failure(DisposeRequest::class.java, """{"id":1,"uid":2,"udid":3,"time":4}"""))
        // When a property is read from another JSON key, the message names both: shops is filled
        // from oss.
        assertEquals("Required value 'shops' (JSON name 'oss') missing at $",
            failure(BatchAddOrderItem::class.java, """{"meal":2,"day":1,"fk":1,"uid":1,"timeSampleEnd":1}"""))
    }
}
