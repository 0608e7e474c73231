/*
 * Stand-in for the shop server (not part of the app): the real server can't be had, so this small
 * replacement, on the JDK's com.sun.net.httpserver and Moshi, answers the calls the app makes
 * (login, getInfoScale, batchAddOrder, dispose, uploadOrder) in the shapes its models read. Users
 * and canteens come from the data file it ships (stubs/shop-data.json); what it is sent is kept in
 * memory. Every call must carry the BBG-Key header the app sends. Tests start it in-process on a
 * free 127.0.0.1 port (ShopServer.start()); the README's command runs main() on a given port.
 */
package stubs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class ShopServer private constructor(private val server: HttpServer, data: Map<String, Any?>) {
    /** The address to hand the app as `sample.baseUrl`. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    private val apiKey = data["apiKey"] as String
    private val users = data.list("users")
    private val canteens = data["canteens"] as Map<*, *>

    // What the app has sent, by server id.
    private val orders = linkedMapOf<Long, MutableMap<String, Any?>>()
    private val orderShops = linkedMapOf<Long, MutableMap<String, Any?>>()
    private val orderGoods = linkedMapOf<Long, MutableMap<String, Any?>>()
    private val devices = hashMapOf<String, Long>()
    private var lastId = 100000L

    init {
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun stop() = server.stop(0)

    /** What the stand-in holds under server id [id] (an order, order shop or order goods), or null. */
    @Synchronized
    fun held(id: Long): Map<String, Any?>? = (orders[id] ?: orderShops[id] ?: orderGoods[id])?.toMap()

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val call = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (exchange.requestHeaders.getFirst("BBG-Key") != apiKey) {
            return send(exchange, 401, mapOf("ok" to 0, "msg" to "BBG-Key 无效"))
        }
        val get = exchange.requestMethod == "GET"
        val reply = when {
            call == "getInfoScale" && get -> infoScale(params(exchange.requestURI.rawQuery.orEmpty())["fk"])
            call == "uploadOrder" && !get -> uploadOrder(json(body))
            call in FORM_CALLS && !get -> {
                val data = params(body)["data"]?.let { json(it) }
                    ?: return send(exchange, 400, mapOf("ok" to 0, "msg" to "缺少 data"))
                when (call) {
                    "login" -> login(data)
                    "batchAddOrder" -> batchAddOrder(data)
                    else -> dispose(data)
                }
            }
            else -> return send(exchange, 404, mapOf("ok" to 0, "msg" to "no such call: $call"))
        }
        send(exchange, 200, reply)
    }

    private fun login(request: Map<String, Any?>): Map<String, Any?> {
        val uid = request.long("uid")
        val user = if (uid != null) {
            users.find { it.long("uid") == uid } ?: return mapOf("ok" to 0, "msg" to "用户不存在")
        } else {
            users.find { it["account"] == request["account"] && it["password"] == request["passwd"] }
                ?: return mapOf("ok" to 0, "msg" to "账号或密码错误")
        }
        val android = request["android"] as? Map<*, *>
        val device = android?.long("id")
            ?: devices.getOrPut(android?.get("deviceId")?.toString() ?: "") { ++lastId }
        val dto = LOGIN_FIELDS.associateWith { user[it] } + ("device" to device)
        return mapOf("ok" to 1, "msg" to "登录成功", "data" to dto)
    }

    private fun infoScale(fk: String?): Map<String, Any?> {
        val canteen = canteens[fk] ?: return mapOf("ok" to 0, "code" to 404, "msg" to "餐厅不存在: $fk")
        return mapOf("ok" to 1, "code" to 0, "msg" to "success", "data" to canteen)
    }

    /** Adds, then sets, then deletes; answers the new ids in the order they were sent. */
    private fun batchAddOrder(data: Map<String, Any?>): Map<String, Any?> {
        data.list("osAdd").map { it["fk"].toString() }.firstOrNull { it !in canteens }?.let {
            return mapOf("ok" to 0, "code" to 404, "msg" to "餐厅不存在: $it", "suc" to false)
        }
        var changed = 0
        val addedOrders = data.list("osAdd").map { order ->
            val id = order.long("id")?.takeIf { it in orders } ?: newOrder(order)
            changed++
            listOf(id, order.list("oss").map { addShop(id, it) })
        }
        val addedShops = data.list("ossAdd").map { shop ->
            val oid = shop.long("oid")
            if (oid in orders) addShop(oid!!, shop) else listOf(0L, emptyList<Long>())
        }
        val addedGoods = data.list("ogsAdd").map { goods ->
            val osid = goods.long("osid")
            if (osid in orderShops) addGoods(osid!!, goods) else 0L
        }
        data.list("ogsSet").forEach { goods ->
            orderGoods[goods.long("id")]?.let { it.putAll(goods.filterKeys { key -> key != "id" }); changed++ }
        }
        data.list("osSet").forEach { dispose ->
            orders[dispose.long("id")]?.let { setDisposed(it, dispose); changed++ }
        }
        data.ids("ogidsDel").forEach { if (orderGoods.remove(it) != null) changed++ }
        data.ids("osidsDel").forEach { if (removeShop(it)) changed++ }
        data.ids("oidsDel").forEach { id ->
            if (orders.remove(id) != null) {
                orderShops.filterValues { it["oid"] == id }.keys.forEach { removeShop(it) }
                changed++
            }
        }
        changed += addedShops.count { it[0] != 0L } + addedGoods.count { it != 0L }
        return mapOf(
            "ok" to 1, "code" to 0, "msg" to "success", "rc" to changed, "suc" to true,
            "data" to listOf(addedOrders, addedShops, addedGoods),
        )
    }

    private fun dispose(request: Map<String, Any?>): Map<String, Any?> {
        val order = orders[request.long("id")] ?: return mapOf("ok" to 0, "msg" to "留样记录不存在")
        setDisposed(order, request)
        order["udidDispose"] = request["udid"]
        return mapOf("ok" to 1, "msg" to "success")
    }

    /** The order with its shops and goods, each keyed by the app's local id (idloc). */
    private fun uploadOrder(request: Map<String, Any?>): Map<String, Any?> {
        val order = request["order"] as? Map<*, *> ?: return mapOf("code" to 400, "msg" to "缺少 order")
        val orderId = newOrder(order)
        setDisposed(orders.getValue(orderId), mapOf("uid" to order["uidDispose"], "time" to order["timeDispose"]))
        val shopIds = linkedMapOf<String, Long>()
        request.list("shops").filter { it["oid"] == order["idloc"] }.forEach { shop ->
            shopIds[shop["idloc"].toString()] = addShop(orderId, shop)[0] as Long
        }
        val goodsIds = linkedMapOf<String, Long>()
        request.list("goods").forEach { goods ->
            val osid = shopIds[goods["osid"].toString()] ?: return@forEach
            goodsIds[goods["idloc"].toString()] = addGoods(osid, goods)
        }
        return mapOf("code" to 0, "msg" to "success", "data" to mapOf("orderId" to orderId, "shopIds" to shopIds, "goodsIds" to goodsIds))
    }

    private fun newOrder(order: Map<*, *>): Long {
        val id = ++lastId
        orders[id] = ORDER_FIELDS.associateWith { order[it] }.toMutableMap()
        return id
    }

    /** [id, [goods ids]] of a new shop entry of order [oid]. */
    private fun addShop(oid: Long, shop: Map<*, *>): List<Any> {
        val id = ++lastId
        orderShops[id] = mutableMapOf("oid" to oid, "sid" to shop["sid"])
        return listOf(id, shop.list("ogs").map { addGoods(id, it) })
    }

    private fun addGoods(osid: Long, goods: Map<*, *>): Long {
        val id = ++lastId
        orderGoods[id] = (GOODS_FIELDS.associateWith { goods[it] } + ("osid" to osid)).toMutableMap()
        return id
    }

    private fun removeShop(id: Long): Boolean {
        if (orderShops.remove(id) == null) return false
        orderGoods.values.removeAll { it["osid"] == id }
        return true
    }

    private fun setDisposed(order: MutableMap<String, Any?>, dispose: Map<*, *>) {
        order["uidDispose"] = dispose["uid"]
        order["timeDispose"] = dispose["time"]
    }

    private fun send(exchange: HttpExchange, status: Int, reply: Map<String, Any?>) {
        val bytes = JSON.toJson(reply).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        private val FORM_CALLS = setOf("login", "batchAddOrder", "dispose")
        private val LOGIN_FIELDS = listOf("uid", "udid", "wid", "name", "tag", "perm", "job", "fk", "agreeId")
        private val ORDER_FIELDS = listOf("meal", "day", "fk", "uid", "timeSampleEnd")
        private val GOODS_FIELDS = listOf("gid", "name", "g", "time", "uid", "tag")
        private val JSON: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)

        /** Starts the server on 127.0.0.1:[port] (0: a free port) with the users and canteens of [dataFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = File("stubs/shop-data.json")): ShopServer {
            @Suppress("UNCHECKED_CAST")
            val data = json(dataFile.readText()) as Map<String, Any?>
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            return ShopServer(server, data).also { server.start() }
        }

        /** JSON read with Moshi's plain adapter, whole numbers as Long. */
        @Suppress("UNCHECKED_CAST")
        private fun json(text: String): Map<String, Any?> = wholeNumbers(JSON.fromJson(text)) as Map<String, Any?>

        private fun wholeNumbers(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toLong() else value
            is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
            is List<*> -> value.map { wholeNumbers(it) }
            else -> value
        }

        private fun params(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

        private fun Map<*, *>.long(key: String) = (this[key] as? Number)?.toLong()

        private fun Map<*, *>.ids(key: String) = (this[key] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toLong() }

        @Suppress("UNCHECKED_CAST")
        private fun Map<*, *>.list(key: String) = (this[key] as? List<Map<String, Any?>>).orEmpty()
    }
}

/** `main [port]`: runs the stand-in on 127.0.0.1:port (8080 by default) until stopped. */
fun main(args: Array<String>) {
    val server = ShopServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Shop server stand-in at ${server.baseUrl} (-Dsample.baseUrl=${server.baseUrl})")
    Thread.currentThread().join()
}
