/*
 * Stands in for the app's backend (the API host behind ApiService.config.getBaseUrl()). It is not
 * the real server: it runs on 127.0.0.1 inside the test / start JVM (okhttp's MockWebServer),
 * answers in the app's envelope {code, message, data} with data read from the JSON files under
 * server/ on the class path (src/test/resources/server), and keeps the little state a job shows
 * back: the token a login hands out, the addresses added, the balance and the cabinet after a
 * purchase. Point the app at it with the system property ApiService.config.API_URL_PROPERTY.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

class BackendStandIn {
    private val server = MockWebServer()
    private val gson = Gson()

    /** Token handed out by the last login; null until someone logs in. */
    @Volatile
    var token: String? = null
        private set
    private var tokenCount = 0
    private val addresses = JsonArray()
    private var nextAddressId = 1L
    private val cabinet = JsonArray()
    private var nextCabinetId = 1L
    private val user: JsonObject = data("user")!!.asJsonObject

    /** Starts on 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:40123 */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString().trimEnd('/')
    }

    fun shutdown() = server.shutdown()

    /** Starts the stand-in and sets the app's own setting so ApiService.config points at it. */
    fun startAndPointApp(property: String = "sellevan.api.url"): String {
        val url = start()
        System.setProperty(property, url)
        return url
    }

    @Synchronized
    fun answer(request: RecordedRequest): MockResponse {
        val method = request.method ?: "GET"
        val url = request.requestUrl ?: return envelope(0, "bad request", null)
        val path = url.encodedPath.trimEnd('/')
        received.add(method + " " + path + (url.query?.let { "?$it" } ?: ""))
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
        return when {
            method == "POST" && path == "/v1/auth/sms" -> sendSms(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/mobile/code/new" -> codeLogin(body?.asJsonObject)
            method == "POST" && (path.startsWith("/v1/authenticate/") || path.startsWith("/v2/authenticate/")) -> login()
            path == "/v1/auth/refresh/token" -> raw(gson.toJson(token ?: ""))
            path == "/v1/home/color/control" -> raw(gson.toJson(JsonObject().apply { add("data", JsonObject().apply { addProperty("code", 0) }) }))
            path.startsWith("/v1/me/") && !loggedIn(request) -> envelope(401, "请先登录", null)
            path == "/v1/me/info" -> ok(user)
            path == "/v1/me/addresses" -> ok(JsonObject().apply { add("addresses", addresses) })
            method == "POST" && path == "/v1/me/address" -> addAddress(body?.asJsonObject)
            method == "POST" && path.startsWith("/v1/me/address/") -> updateAddress(path.substringAfterLast('/').toLong(), body?.asJsonObject)
            method == "DELETE" && path.startsWith("/v1/me/address/") -> deleteAddress(path.substringAfterLast('/').toLong())
            method == "POST" && (path.startsWith("/v1/buy/yifan/") || path.startsWith("/v1/buy/machine/")) ->
                if (loggedIn(request)) buy(path.substringAfterLast('/').toLong(), body?.asJsonObject) else envelope(401, "请先登录", null)
            path == "/v2/me/cabinet" || path == "/v1/me/cabinet" -> ok(JsonObject().apply { add("products", cabinet) })
            path == "/v1/me/cabinet/count/all" -> ok(JsonObject().apply { addProperty("count", cabinet.size()) })
            method == "POST" && path == "/v1/fleaMarket/trading" -> if (loggedIn(request)) trade(body?.asJsonObject) else envelope(401, "请先登录", null)
            path.matches(Regex("/v1/bradeLia/deal/machine/\\d+/users")) -> ok(dealUsers())
            method == "POST" && path == "/v1/fleaMarket/consignment" -> consign(body?.asJsonObject, false)
            method == "POST" && path == "/v1/fleaMarket/modifyPrice" -> consign(body?.asJsonObject, true)
            method == "DELETE" && path.startsWith("/v1/bradeLia/consignment/") -> cancelConsignment(path.substringAfterLast('/').toLong())
            path == "/v1/fleaMarket/shop" && url.queryParameter("user_id") == null -> ok(myShop())
            path.matches(Regex("/v1/me/cabinet/\\d+/detail")) -> cabinetDetail(path.split('/')[4].toLong())
            else -> fromFile(method, path)
        }
    }

    private fun loggedIn(request: RecordedRequest): Boolean {
        val t = token
        return t != null && request.getHeader("X-Auth-Token") == t
    }

    private fun login(): MockResponse {
        tokenCount++
        val t = "standin-token-$tokenCount"
        token = t
        val res = data("login")?.asJsonObject ?: JsonObject()
        res.addProperty("token", t)
        res.add("user", user)
        return ok(res)
    }

    private fun addAddress(req: JsonObject?): MockResponse {
        val address = req?.deepCopy() ?: JsonObject()
        address.addProperty("id", nextAddressId++)
        addresses.add(address)
        return ok(address)
    }

    private fun updateAddress(id: Long, req: JsonObject?): MockResponse {
        val address = addresses.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }
            ?: return envelope(404, "地址不存在", null)
        req?.entrySet()?.forEach { (k, v) -> if (k != "id") address.add(k, v) }
        return ok(address)
    }

    private fun deleteAddress(id: Long): MockResponse {
        val address = addresses.firstOrNull { it.asJsonObject.get("id").asLong == id }
            ?: return envelope(404, "地址不存在", null)
        addresses.remove(address)
        return envelope(1, "ok", null)
    }

    /** A purchase takes the box's price times count from the balance and puts the items in the cabinet. */
    private fun buy(boxId: Long, req: JsonObject?): MockResponse {
        val box = data("box")!!.asJsonObject
        val quantity = req?.get("count")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it > 0 } ?: 1
        val cost = box.get("price").asInt * quantity
        val gold = user.get("gold").asInt
        if (cost > gold) return envelope(0, "余额不足", null)
        user.addProperty("gold", gold - cost)
        val items = JsonArray()
        repeat(quantity) {
            val item = box.getAsJsonObject("product").deepCopy()
            item.addProperty("id", nextCabinetId++)
            item.addProperty("box_id", boxId)
            cabinet.add(item)
            items.add(item)
        }
        return ok(JsonObject().apply {
            add("result", items)
            addProperty("buyCount", quantity)
        })
    }

    /** GET /v1/a/12/b is read from server/GET_v1_a_{id}_b.json (or the file named with the exact path). */
    private fun fromFile(method: String, path: String): MockResponse {
        val exact = method + path.replace('/', '_')
        val withIds = method + path.split('/').joinToString("_") { if (it.all(Char::isDigit) && it.isNotEmpty()) "{id}" else it }
        val data = data(exact) ?: data(withIds) ?: return envelope(404, "no stand-in data for $method $path", null)
        return ok(data)
    }

    private fun data(name: String): JsonElement? {
        val stream = javaClass.classLoader?.getResourceAsStream("server/$name.json") ?: return null
        return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
    }

    private fun ok(data: JsonElement?) = envelope(1, "ok", data)

    private fun envelope(code: Int, message: String, data: JsonElement?): MockResponse {
        val json = JsonObject()
        json.addProperty("code", code)
        json.addProperty("message", message)
        if (data != null) json.add("data", data)
        return raw(gson.toJson(json))
    }

    private fun raw(body: String) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)

    /** Codes sent by SMS, by phone number: what the user reads on the phone. */
    private val smsCodes = HashMap<String, String>()

    @Synchronized
    fun smsCode(mobile: String): String? = smsCodes[mobile]

    private fun sendSms(req: JsonObject?): MockResponse {
        val mobile = req?.get("mobile")?.takeIf { it.isJsonPrimitive }?.asString
        if (mobile.isNullOrBlank()) return envelope(0, "请输入手机号", null)
        smsCodes[mobile] = kotlin.random.Random.nextInt(100000, 1000000).toString()
        return envelope(1, "ok", null)
    }

    /** A code login succeeds only with the code last sent to that number. */
    private fun codeLogin(req: JsonObject?): MockResponse {
        val mobile = req?.get("mobile")?.takeIf { it.isJsonPrimitive }?.asString
        val code = req?.get("verification_code")?.takeIf { it.isJsonPrimitive }?.asString
        if (mobile == null || code == null || smsCodes[mobile] != code) return envelope(0, "验证码错误", null)
        smsCodes.remove(mobile)
        user.addProperty("mobile", mobile)
        return login()
    }

    /** The user's balance (gold, in fen) as the stand-in keeps it. */
    val gold: Int
        @Synchronized get() = user.get("gold").asInt

    /** How many items the user's cabinet holds. */
    val cabinetSize: Int
        @Synchronized get() = cabinet.size()

    private val received = ArrayList<String>()

    /** The requests the app has sent so far, as "GET /v2/search/feed?q=…&page=0" (query decoded). */
    val requests: List<String>
        @Synchronized get() = received.toList()

    /** Consigned items sold through POST /v1/fleaMarket/trading, by deal id: their sellers are no longer listed. */
    private val soldDeals = HashSet<Long>()

    private fun dealUsers(): JsonObject {
        val list = data("GET_v1_bradeLia_deal_machine_{id}_users")?.asJsonObject ?: JsonObject().apply { add("users", JsonArray()) }
        val users = list.getAsJsonArray("users")
        users.filter { it.asJsonObject.get("deal_id").asLong in soldDeals }.forEach { users.remove(it) }
        return list
    }

    /** A consigned item paid from the balance: the seller's price leaves the balance, the item goes to the cabinet. */
    private fun trade(req: JsonObject?): MockResponse {
        val dealId = req?.get("deal_id")?.asLong
        val deal = dealUsers().getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.get("deal_id").asLong == dealId }
            ?: return envelope(0, "该商品已售出", null)
        val price = deal.get("price").asInt
        val gold = user.get("gold").asInt
        if (price > gold) return envelope(0, "余额不足", null)
        user.addProperty("gold", gold - price)
        soldDeals.add(dealId!!)
        val item = deal.getAsJsonObject("product").deepCopy()
        item.addProperty("id", nextCabinetId++)
        cabinet.add(item)
        return ok(JsonObject().apply {
            add("result", JsonArray().apply { add(item) })
            addProperty("buyCount", 1)
        })
    }

    /** The user's cabinet items on consignment: cabinet id → asking price in fen. */
    private val consignments = LinkedHashMap<Long, Long>()

    private fun cabinetItem(id: Long) = cabinet.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }

    /** POST /v1/fleaMarket/consignment puts a cabinet item up for sale; /modifyPrice changes the price of one on sale. */
    private fun consign(req: JsonObject?, modify: Boolean): MockResponse {
        val id = req?.get("id")?.asLong ?: 0L
        val price = req?.get("price")?.asLong ?: 0L
        if (cabinetItem(id) == null) return envelope(404, "商品不存在", null)
        if (modify != (id in consignments)) return envelope(0, if (modify) "该商品未在寄售" else "该商品已在寄售", null)
        consignments[id] = price
        return envelope(1, "ok", null)
    }

    private fun cancelConsignment(id: Long) =
        if (consignments.remove(id) != null) envelope(1, "ok", null) else envelope(0, "该商品未在寄售", null)

    /** GET v1/fleaMarket/shop without user_id: my toy store, the items I have on consignment. */
    private fun myShop() = JsonObject().apply {
        add("products", JsonArray().apply {
            consignments.forEach { (id, price) ->
                add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("cabinet_id", id)
                    addProperty("name", cabinetItem(id)!!.get("name").asString)
                    addProperty("price", price)
                })
            }
        })
    }

    /** GET /v1/me/cabinet/{id}/detail: one cabinet item, with whether it is on consignment. */
    private fun cabinetDetail(id: Long): MockResponse {
        val item = cabinetItem(id) ?: return ok(JsonObject())
        return ok(JsonObject().apply {
            add("product", JsonObject().apply {
                addProperty("id", id)
                addProperty("title", item.get("name").asString)
                addProperty("cost", item.get("price")?.asLong ?: 0L)
                addProperty("isConsignable", true)
                addProperty("isSelling", id in consignments)
                addProperty("deal_price", consignments[id] ?: 0L)
            })
        })
    }

    /** The asking price (fen) of a cabinet item on consignment, null when it is not on sale. */
    fun consignmentPrice(cabinetId: Long): Long? = synchronized(this) { consignments[cabinetId] }
}
