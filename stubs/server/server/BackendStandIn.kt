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
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

/** One request as the part files read it. */
class Call(val method: String, val path: String, val url: HttpUrl, val body: JsonElement?, val request: RecordedRequest) {
    val json: JsonObject? get() = body?.takeIf { it.isJsonObject }?.asJsonObject
}

class BackendStandIn {
    internal val server = MockWebServer()
    internal val gson = Gson()

    /** Token handed out by the last login; null until someone logs in. */
    @Volatile
    var token: String? = null
        private set
    internal var tokenCount = 0
    internal val addresses = JsonArray()
    internal var nextAddressId = 1L
    internal val cabinet = JsonArray()
    internal var nextCabinetId = 1L
    internal val user: JsonObject = data("user")!!.asJsonObject

    /** The answers kept in the other files of this folder, one file an area; each answers null for a call not its own. */
    private val parts: List<BackendStandIn.(Call) -> MockResponse?> = listOf(
        BackendStandIn::accountAnswers, BackendStandIn::modelAnswers, BackendStandIn::appAnswers, BackendStandIn::boxAnswers,
        BackendStandIn::cabinetWalletAnswers, BackendStandIn::circleAnswers, BackendStandIn::screenAnswers,
    )

    /** The state each part file keeps, under the part's name: `state("box") { BoxState() }`. */
    private val partState = HashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> state(part: String, init: () -> T): T = partState.getOrPut(part, init) as T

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
        val body = request.body.clone().readUtf8().takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() } // a form upload is no JSON; its body stays readable
        val call = Call(method, path, url, body, request)
        parts.firstNotNullOfOrNull { it(this, call) }?.let { return it }
        (circle(method, path, url.queryParameter("page")?.toIntOrNull() ?: 0, body) ?: favourite(method, path) ?: blackList(method, path, body))?.let { return it }
        return when {
            method == "POST" && path == "/v1/auth/sms" -> sendSms(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/mobile/code/new" -> codeLogin(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/password" -> passwordLogin(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/mobile/new" -> resetPassword(body?.asJsonObject)
            method == "POST" && path == "/v1/auth/link/mobile/new" && loggedIn(request) -> linkMobile(body?.asJsonObject)
            method == "POST" && (path.startsWith("/v1/authenticate/") || path.startsWith("/v2/authenticate/")) -> login()
            path == "/v1/auth/refresh/token" -> raw(gson.toJson(token ?: ""))
            path == "/v1/home/color/control" -> raw(gson.toJson(JsonObject().apply { add("data", JsonObject().apply { addProperty("code", 0) }) }))
            path.startsWith("/v1/me/") && !loggedIn(request) -> envelope(401, "请先登录", null)
            path == "/v1/me/info" -> ok(user)
            method == "POST" && path == "/v1/me/nickname" -> ok(JsonObject().apply { user.add("nickname", body?.asJsonObject?.get("nickname")); add("nickname", user.get("nickname")) })
            method == "DELETE" && path == "/v1/me/delete" -> { deleted = true; token = null; envelope(1, "ok", JsonObject()) }
            method == "POST" && path == "/v1/me/redeem" -> redeem(body?.asJsonObject)
            method == "POST" && path in DEPOSIT_PATHS -> deposit(path.substringAfterLast('/'), body?.asJsonObject)
            path == "/v1/yifan/bought/echo" && url.queryParameter("tradeNo") in deposits -> envelope(0, "订单未支付", null)
            method == "GET" && path.startsWith("/v1/points/detail/") && path.count { it == '/' } == 4 -> pointsPrize(path.substringAfterLast('/'))?.let { ok(it) } ?: fromFile(method, path)
            method == "POST" && path.startsWith("/v1/points/redeem/") -> redeemPoints(path.substringAfterLast('/'), body?.asJsonObject)
            path == "/v1/raffles" -> ok(JsonObject().apply { add("raffles", if (url.queryParameter("page") in setOf(null, "0", "1")) raffles else JsonArray()) })
            path.startsWith("/v1/raffle/") && path.endsWith("/detail") -> raffle(path.split('/')[3])?.let { ok(it) } ?: envelope(404, "抽奖不存在", null)
            method == "POST" && path.startsWith("/v1/raffle/") && path.endsWith("/join") -> joinRaffle(path.split('/')[3])
            method == "POST" && path == "/v1/noob/signup" -> { noobSignedUp = true; ok(JsonObject()) }
            path == "/v1/noob/deposit/tasks" -> if (noobSignedUp) fromFile(method, path) else envelope(0, "请先报名萌新专区", null)
            path == "/v1/tasks" -> ok(JsonObject().apply { add("points", user.get("points")); add("tasks", tasks) })
            method == "POST" && path.startsWith("/v1/task/") && path.endsWith("/receive") -> receiveTask(path.split('/')[3].toLong())
            path == "/v1/me/addresses" -> ok(JsonObject().apply { add("addresses", addresses) })
            method == "POST" && path == "/v1/me/address" -> addAddress(body?.asJsonObject)
            method == "POST" && path.startsWith("/v1/me/address/") -> updateAddress(path.substringAfterLast('/').toLong(), body?.asJsonObject)
            method == "DELETE" && path.startsWith("/v1/me/address/") -> deleteAddress(path.substringAfterLast('/').toLong())
            method == "POST" && (path.startsWith("/v1/buy/yifan/") || path.startsWith("/v1/buy/machine/")) ->
                if (loggedIn(request)) buy(path.substringAfterLast('/').toLong(), body?.asJsonObject) else envelope(401, "请先登录", null)
            path == "/v2/me/cabinet" || path == "/v1/me/cabinet" -> // one page holds all; the pages after it are empty
                ok(JsonObject().apply { add("products", if ((url.queryParameter("page")?.toIntOrNull() ?: 0) > 0) JsonArray() else cabinet) })
            path == "/v1/me/cabinet/count/all" -> ok(JsonObject().apply { addProperty("count", cabinet.size()) })
            method == "POST" && path == "/v1/fleaMarket/trading" -> if (loggedIn(request)) trade(body?.asJsonObject) else envelope(401, "请先登录", null)
            path.matches(Regex("/v1/bradeLia/deal/machine/\\d+/users")) -> ok(dealUsers())
            method == "POST" && path == "/v1/fleaMarket/consignment" -> consign(body?.asJsonObject, false)
            method == "POST" && path == "/v1/fleaMarket/modifyPrice" -> consign(body?.asJsonObject, true)
            method == "DELETE" && path.startsWith("/v1/bradeLia/consignment/") -> cancelConsignment(path.substringAfterLast('/').toLong())
            path == "/v1/fleaMarket/shop" && url.queryParameter("user_id") == null -> ok(myShop())
            path.matches(Regex("/v1/me/cabinet/\\d+/detail")) -> cabinetDetail(path.split('/')[4].toLong())
            path.startsWith("/v1/cabinet/") || path.startsWith("/v1/order/") || path.startsWith("/v1/direct/buy/") || path == "/v1/yifan/bought/echo" || path.matches(Regex("/v1/me/cabinet/\\d+/detail")) ->
                if (loggedIn(request)) cabinetAnswer(method, path, body?.asJsonObject, url.queryParameter("tradeNo")) else envelope(401, "请先登录", null)
            else -> fromFile(method, path)
        }
    }

    internal fun loggedIn(request: RecordedRequest): Boolean {
        val t = token
        return t != null && request.getHeader("X-Auth-Token") == t
    }

    internal fun login(): MockResponse {
        tokenCount++
        val t = "standin-token-$tokenCount"
        token = t
        val res = data("login")?.asJsonObject ?: JsonObject()
        res.addProperty("token", t)
        res.add("user", user)
        return ok(res)
    }

    internal fun addAddress(req: JsonObject?): MockResponse {
        val address = req?.deepCopy() ?: JsonObject()
        address.addProperty("id", nextAddressId++)
        addresses.add(address)
        return ok(address)
    }

    internal fun updateAddress(id: Long, req: JsonObject?): MockResponse {
        val address = addresses.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }
            ?: return envelope(404, "地址不存在", null)
        req?.entrySet()?.forEach { (k, v) -> if (k != "id") address.add(k, v) }
        return ok(address)
    }

    internal fun deleteAddress(id: Long): MockResponse {
        val address = addresses.firstOrNull { it.asJsonObject.get("id").asLong == id }
            ?: return envelope(404, "地址不存在", null)
        addresses.remove(address)
        return envelope(1, "ok", null)
    }

    /** A purchase takes the box's price times count from the balance and puts the items in the cabinet. */
    internal fun buy(boxId: Long, req: JsonObject?): MockResponse {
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
    internal fun fromFile(method: String, path: String): MockResponse {
        val exact = method + path.replace('/', '_')
        val withIds = method + path.split('/').joinToString("_") { if (it.all(Char::isDigit) && it.isNotEmpty()) "{id}" else it }
        val data = data(exact) ?: data(withIds) ?: return envelope(404, "no stand-in data for $method $path", null)
        return ok(data)
    }

    internal fun data(name: String): JsonElement? {
        val stream = javaClass.classLoader?.getResourceAsStream("server/$name.json") ?: return null
        return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
    }

    internal fun ok(data: JsonElement?) = envelope(1, "ok", data)

    internal fun envelope(code: Int, message: String, data: JsonElement?): MockResponse {
        val json = JsonObject()
        json.addProperty("code", code)
        json.addProperty("message", message)
        if (data != null) json.add("data", data)
        return raw(gson.toJson(json))
    }

    internal fun raw(body: String) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)

    /** Codes sent by SMS, by phone number: what the user reads on the phone. */
    internal val smsCodes = HashMap<String, String>()

    @Synchronized
    fun smsCode(mobile: String): String? = smsCodes[mobile]

    internal fun sendSms(req: JsonObject?): MockResponse {
        val mobile = req?.get("mobile")?.takeIf { it.isJsonPrimitive }?.asString
        if (mobile.isNullOrBlank()) return envelope(0, "请输入手机号", null)
        smsCodes[mobile] = kotlin.random.Random.nextInt(100000, 1000000).toString()
        return envelope(1, "ok", null)
    }

    /** A code login succeeds only with the code last sent to that number. */
    internal fun codeLogin(req: JsonObject?): MockResponse {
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

    internal val received = ArrayList<String>()

    /** The requests the app has sent so far, as "GET /v2/search/feed?q=…&page=0" (query decoded). */
    val requests: List<String>
        @Synchronized get() = received.toList()

    /** Circle posts as the server keeps them (from GET_v1_circle_posts.json), with their likes and comments. */
    internal val posts = HashMap<String, JsonObject>()
    internal val comments = HashMap<String, JsonArray>()
    internal var nextCommentId = 1L

    internal fun post(id: String): JsonObject? = posts.getOrPut(id) {
        data("GET_v1_circle_posts")?.asJsonObject?.getAsJsonArray("posts")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("id").asString == id }?.deepCopy() ?: return null
    }

    internal fun counts(post: JsonObject): JsonObject =
        post.getAsJsonObject("counts") ?: JsonObject().also { post.add("counts", it) }

    /** A post's detail, its comments, a like (POST / DELETE) and a new comment by the user. */
    internal fun circle(method: String, path: String, page: Int, body: JsonElement?): MockResponse? {
        val parts = path.removePrefix("/v1/circle/post/").split('/')
        if (!path.startsWith("/v1/circle/post/") || parts.size > 2) return null
        val post = post(parts[0]) ?: return null
        val counts = counts(post)
        val list = comments.getOrPut(parts[0]) { JsonArray() }
        return when {
            parts.size == 1 && method == "GET" -> ok(post)
            parts[1] == "like" && method != "GET" -> {
                val like = method == "POST"
                if (post.get("is_like")?.asBoolean != like) {
                    counts.addProperty("likes", (counts.get("likes")?.asInt ?: 0) + if (like) 1 else -1)
                    post.addProperty("is_like", like)
                }
                envelope(1, "ok", null)
            }
            parts[1] == "comments" -> ok(JsonObject().apply { add("comments", if (page == 0) list else JsonArray()) })
            parts[1] == "comment" && method == "POST" -> {
                val content = body?.asJsonObject?.get("content")?.takeIf { it.isJsonPrimitive }?.asString
                if (content.isNullOrBlank()) return envelope(0, "评论内容不能为空", null)
                val comment = JsonObject().apply {
                    addProperty("id", (nextCommentId++).toString())
                    addProperty("content", content)
                    add("user", user)
                    addProperty("is_like", false)
                    addProperty("likes", 0)
                    addProperty("comments", 0)
                }
                list.add(comment)
                counts.addProperty("comments", (counts.get("comments")?.asInt ?: 0) + 1)
                ok(comment)
            }
            else -> null
        }
    }

    /** A circle post as the server keeps it: whether the user likes it, and its counts. */
    @Synchronized
    fun circlePost(id: String): JsonObject? = post(id)?.deepCopy()

    /** The comments the server keeps for a post. */
    @Synchronized
    fun circleComments(id: String): List<String> = comments[id]?.map { it.asJsonObject.get("content").asString } ?: emptyList()

    /** The user's favourite yifan boxes: GET_v1_me_favorite_yifan.json until the user adds or removes one. */
    internal val favourites: JsonArray by lazy { data("GET_v1_me_favorite_yifan")?.asJsonObject?.getAsJsonArray("boxes") ?: JsonArray() }

    internal fun favourite(method: String, path: String): MockResponse? {
        if (path == "/v1/me/favorite/yifan" && token != null) return ok(JsonObject().apply { add("boxes", favourites) })
        val id = path.removePrefix("/v1/yifan/").removeSuffix("/favorite").toLongOrNull()
        if (!path.endsWith("/favorite") || id == null) return null
        favourites.firstOrNull { it.asJsonObject.get("id").asLong == id }?.let { favourites.remove(it) }
        if (method == "POST") favourites.add(JsonObject().apply { addProperty("id", id) })
        return envelope(1, "ok", null)
    }

    /** The ids of the user's favourite yifan boxes. */
    val favouriteBoxes: List<Long>
        @Synchronized get() = favourites.map { it.asJsonObject.get("id").asLong }

    /** The users the user blocked, as GET_v1_user_{id}_info.json's user with the blocked id. */
    internal val blacks = JsonArray()

    internal fun blackList(method: String, path: String, body: JsonElement?): MockResponse? {
        if (path == "/v1/circle/blackList") return ok(JsonObject().apply { add("blacks", blacks) })
        if (path != "/v1/circle/black") return null
        val id = body?.asJsonObject?.get("user_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: return envelope(0, "缺少用户", null)
        blacks.firstOrNull { it.asJsonObject.get("id").asLong == id }?.let { blacks.remove(it) }
        if (method == "POST") {
            val user = data("GET_v1_user_{id}_info")?.asJsonObject?.getAsJsonObject("user")?.deepCopy() ?: JsonObject()
            blacks.add(user.apply { addProperty("id", id) })
        }
        return envelope(1, "ok", null)
    }

    /** The ids of the users the user blocked. */
    val blockedUsers: List<Long>
        @Synchronized get() = blacks.map { it.asJsonObject.get("id").asLong }

    /** Passwords the accounts hold, by phone number (set by a reset, or by [setPassword] for an account made earlier). */
    internal val passwords = HashMap<String, String>()

    /** True once the user has deleted the account. */
    @Volatile
    var deleted = false
        private set

    @Synchronized
    fun setPassword(mobile: String, password: String) { passwords[mobile] = password }

    /** A number that holds a password logs in only with it; one the stand-in holds none for is let in (as any login was before). */
    internal fun passwordLogin(req: JsonObject?): MockResponse {
        val mobile = req?.get("mobile")?.takeIf { it.isJsonPrimitive }?.asString
        val password = req?.get("password")?.takeIf { it.isJsonPrimitive }?.asString
        if (mobile == null || password == null || passwords[mobile].let { it != null && it != password }) return envelope(0, "账号或密码错误", null)
        user.addProperty("mobile", mobile)
        return login()
    }

    /** A reset needs the code last sent to the number; it sets the new password and logs in. */
    internal fun resetPassword(req: JsonObject?): MockResponse {
        val mobile = req?.get("mobile")?.takeIf { it.isJsonPrimitive }?.asString
        val code = req?.get("verification_code")?.takeIf { it.isJsonPrimitive }?.asString
        val password = req?.get("password")?.takeIf { it.isJsonPrimitive }?.asString
        if (mobile == null || code == null || password == null || smsCodes[mobile] != code) return envelope(0, "验证码错误", null)
        smsCodes.remove(mobile)
        passwords[mobile] = password
        user.addProperty("mobile", mobile)
        return login()
    }

    /** Binding a (new) number needs the code last sent to it. */
    internal fun linkMobile(req: JsonObject?): MockResponse {
        val mobile = req?.get("mobile")?.takeIf { it.isJsonPrimitive }?.asString
        val code = req?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        if (mobile == null || code == null || smsCodes[mobile] != code) return envelope(0, "验证码错误", null)
        smsCodes.remove(mobile)
        user.addProperty("mobile", mobile)
        return envelope(1, "ok", JsonObject())
    }

    /** The user's profile fields as the stand-in keeps them (nickname, mobile, ...). */
    @Synchronized
    fun userField(name: String): String? = user.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    internal fun cabinetItem(id: Long?) = cabinet.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }

    internal fun ids(req: JsonObject?, name: String) = req?.getAsJsonArray(name)?.map { it.asLong } ?: emptyList()

    internal val orders = JsonArray()

    /** The cabinet's items: their detail, the protect lock, selling back (worth to the balance), shipping them out. */
    internal fun cabinetAnswer(method: String, path: String, req: JsonObject?, tradeNo: String? = null): MockResponse {
        val postage = data("order")?.asJsonObject?.get("postage")?.asInt ?: 0
        return when {
            path.endsWith("/detail") -> cabinetItem(path.split('/')[4].toLong())?.let { ok(JsonObject().apply { add("product", it) }) }
                ?: envelope(404, "商品不存在", null)
            method == "POST" && path == "/v1/cabinet/protect" -> {
                val item = cabinetItem(req?.get("id")?.asLong) ?: return envelope(404, "商品不存在", null)
                item.addProperty("protect", req!!.get("protect")?.asBoolean ?: false)
                ok(JsonObject())
            }
            method == "POST" && path == "/v1/cabinet/sell" -> {
                val items = ids(req, "ids").map { cabinetItem(it) ?: return envelope(404, "商品不存在", null) }
                if (items.isEmpty() || items.any { it.get("protect")?.asBoolean == true || it.get("sellable")?.asBoolean == false })
                    return envelope(0, "所选扭蛋不可变卖", null)
                val worth = items.sumOf { it.getAsJsonObject("payment")?.get("worth")?.asLong ?: 0L }
                val luck = items.sumOf { it.get("sell_off_luck")?.asInt ?: 0 }
                items.forEach { cabinet.remove(it) }
                user.addProperty("gold", user.get("gold").asLong + worth)
                ok(JsonObject().apply { addProperty("total_worth", worth); addProperty("total_luck", luck) })
            }
            method == "POST" && path == "/v1/order/preview" -> ok(JsonObject().apply {
                val id = req?.get("address_id")?.asLong
                (addresses.firstOrNull { it.asJsonObject.get("id").asLong == id } ?: addresses.firstOrNull())?.let { add("address", it) }
                addProperty("postage", postage)
                addProperty("gold", user.get("gold").asLong)
            })
            method == "POST" && path == "/v1/order/submit" -> {
                val address = addresses.firstOrNull { it.asJsonObject.get("id").asLong == req?.get("address_id")?.asLong }
                    ?: return envelope(0, "请填写收货地址", null)
                val items = ids(req, "product_ids").map { cabinetItem(it) ?: return envelope(404, "商品不存在", null) }
                if (items.isEmpty()) return envelope(0, "请选择商品", null)
                val gold = user.get("gold").asLong
                if (req!!.get("use_balance")?.asBoolean == true) {
                    if (gold < postage) return envelope(0, "余额不足", null)
                    user.addProperty("gold", gold - postage)
                }
                items.forEach { cabinet.remove(it) }
                val order = JsonObject().apply {
                    addProperty("id", 9100L + orders.size())
                    add("address", address)
                    add("products", JsonArray().apply { items.forEach { add(it) } })
                }
                orders.add(order)
                ok(JsonObject().apply { addProperty("id", order.get("id").asLong) })
            }
            // An order paid through an outside payment app: no such app pays here, so it stays unpaid.
            method == "POST" && path.startsWith("/v1/direct/buy/") -> {
                val trade = "T" + (9000 + unpaidTrades.size)
                unpaidTrades.add(trade)
                ok(JsonObject().apply { addProperty("trade_no", trade); addProperty("body", "trade_no=$trade&subject=" + path.split('/')[4] + "/" + path.split('/')[5]) })
            }
            path == "/v1/yifan/bought/echo" -> if (tradeNo in unpaidTrades) envelope(0, "订单未支付", null) else envelope(404, "订单不存在", null)
            else -> fromFile(method, path)
        }
    }

    internal val unpaidTrades = ArrayList<String>()

    /** How many of the cabinet's items are locked against selling. */
    val protectedItems: Int
        @Synchronized get() = cabinet.count { it.asJsonObject.get("protect")?.asBoolean == true }

    /** The orders placed for shipping so far. */
    val shippedOrders: Int
        @Synchronized get() = orders.size()

    /** Gift codes not yet used (server/gifts.json: code -> the points it gives); each code works once. */
    internal val gifts: JsonObject = data("gifts")?.asJsonObject ?: JsonObject()

    internal fun redeem(req: JsonObject?): MockResponse {
        val code = req?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        val gift = code?.let { gifts.remove(it) } ?: return envelope(0, "兑换码无效", null)
        user.addProperty("points", user.get("points").asInt + gift.asInt)
        return envelope(1, "ok", null)
    }

    /** The user's points (小饼干) as the stand-in keeps them. */
    val points: Int
        @Synchronized get() = user.get("points").asInt

    /** The user's tasks (server/tasks.json); status 0 not done, 1 reward waiting, 2 reward received. */
    internal val tasks: JsonArray = data("tasks")?.asJsonArray ?: JsonArray()

    internal fun receiveTask(id: Long): MockResponse {
        val task = tasks.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id } ?: return envelope(404, "任务不存在", null)
        if (task.get("status").asInt != 1) return envelope(0, "任务未完成", null)
        task.addProperty("status", 2)
        return envelope(1, "ok", null)
    }

    /** Deposit orders by trade number, with the amount (fen) asked for. None is ever paid: the payment SDK stand-ins answer cancelled. */
    internal val deposits = HashMap<String, Int>()

    internal fun deposit(channel: String, req: JsonObject?): MockResponse {
        val amount = req?.get("amount")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it > 0 } ?: return envelope(0, "请选择充值金额", null)
        val tradeNo = "deposit-${deposits.size + 1}"
        deposits[tradeNo] = amount
        return ok(JsonObject().apply {
            addProperty("trade_no", tradeNo)
            addProperty("kind", channel)
            addProperty("body", "order=$tradeNo&amount=$amount")
            addProperty("tn", tradeNo)
        })
    }

    /** The deposit orders placed so far: trade number -> amount in fen. */
    val depositOrders: Map<String, Int>
        @Synchronized get() = HashMap(deposits)

    private companion object {
        val DEPOSIT_PATHS = setOf("/v2/pay/deposit/alipay", "/v1/pay/deposit/wx", "/v1/pay/deposit/unionpay", "/v1/pay/deposit/unalipay")
    }

    /** Points-store prizes (server/GET_v1_points_detail_{id}.json), kept once read so an exchange lowers their stock. */
    internal val pointsPrizes = HashMap<String, JsonObject>()

    internal fun pointsPrize(id: String): JsonObject? =
        pointsPrizes[id] ?: data("GET_v1_points_detail_{id}")?.asJsonObject?.takeIf { it.getAsJsonObject("product")?.get("id")?.asString == id }
            ?.also { pointsPrizes[id] = it }

    /** An exchange takes count times the prize's points (and gold) from the user and count from its stock. */
    internal fun redeemPoints(id: String, req: JsonObject?): MockResponse {
        val product = pointsPrize(id)?.getAsJsonObject("product") ?: return envelope(404, "奖品不存在", null)
        val count = req?.get("count")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it > 0 } ?: return envelope(0, "兑换数量不可小于1", null)
        val points = (product.get("points")?.asInt ?: 0) * count
        val gold = (product.get("gold")?.asInt ?: 0) * count
        val stock = product.get("quantity")?.asInt ?: 0
        if (count > stock) return envelope(0, "库存不足", null)
        if (points > user.get("points").asInt || gold > user.get("gold").asInt) return envelope(0, "余额不足", null)
        user.addProperty("points", user.get("points").asInt - points)
        user.addProperty("gold", user.get("gold").asInt - gold)
        product.addProperty("quantity", stock - count)
        return envelope(1, "ok", null)
    }

    /** The 0-yuan raffles (server/raffles.json); joining marks the raffle joined and counts the user in. */
    internal val raffles: JsonArray = data("raffles")?.asJsonArray ?: JsonArray()

    internal fun raffle(id: String): JsonObject? = raffles.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    internal fun joinRaffle(id: String): MockResponse {
        val raffle = raffle(id) ?: return envelope(404, "抽奖不存在", null)
        if (raffle.get("joined")?.asBoolean == true) return envelope(0, "已参与", null)
        raffle.addProperty("joined", true)
        raffle.addProperty("total_people", (raffle.get("total_people")?.asInt ?: 0) + 1)
        return envelope(1, "ok", null)
    }

    /** Whether the user has joined raffle [id]. */
    @Synchronized
    fun joinedRaffle(id: Long): Boolean = raffle(id.toString())?.get("joined")?.asBoolean == true

    /** Whether the user signed up for the new-user zone (POST /v1/noob/signup); its deposit tasks need it. */
    @Volatile
    var noobSignedUp = false
        private set

    /** Consigned items sold through POST /v1/fleaMarket/trading, by deal id: their sellers are no longer listed. */
    internal val soldDeals = HashSet<Long>()

    internal fun dealUsers(): JsonObject {
        val list = data("GET_v1_bradeLia_deal_machine_{id}_users")?.asJsonObject ?: JsonObject().apply { add("users", JsonArray()) }
        val users = list.getAsJsonArray("users")
        users.filter { it.asJsonObject.get("deal_id").asLong in soldDeals }.forEach { users.remove(it) }
        return list
    }

    /** A consigned item paid from the balance: the seller's price leaves the balance, the item goes to the cabinet. */
    internal fun trade(req: JsonObject?): MockResponse {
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
    internal val consignments = LinkedHashMap<Long, Long>()

    internal fun cabinetItem(id: Long) = cabinet.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }

    /** POST /v1/fleaMarket/consignment puts a cabinet item up for sale; /modifyPrice changes the price of one on sale. */
    internal fun consign(req: JsonObject?, modify: Boolean): MockResponse {
        val id = req?.get("id")?.asLong ?: 0L
        val price = req?.get("price")?.asLong ?: 0L
        if (cabinetItem(id) == null) return envelope(404, "商品不存在", null)
        if (modify != (id in consignments)) return envelope(0, if (modify) "该商品未在寄售" else "该商品已在寄售", null)
        consignments[id] = price
        return envelope(1, "ok", null)
    }

    internal fun cancelConsignment(id: Long) =
        if (consignments.remove(id) != null) envelope(1, "ok", null) else envelope(0, "该商品未在寄售", null)

    /** GET v1/fleaMarket/shop without user_id: my toy store, the items I have on consignment. */
    internal fun myShop() = JsonObject().apply {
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
    internal fun cabinetDetail(id: Long): MockResponse {
        val item = cabinetItem(id) ?: return ok(JsonObject())
        return ok(JsonObject().apply {
            add("product", item.deepCopy().apply {
                addProperty("id", id)
                if (!has("title")) addProperty("title", item.get("name").asString)
                if (!has("cost")) addProperty("cost", item.get("price")?.asLong ?: 0L)
                addProperty("isConsignable", true)
                addProperty("isSelling", id in consignments)
                addProperty("deal_price", consignments[id] ?: 0L)
            })
        })
    }

    /** The asking price (fen) of a cabinet item on consignment, null when it is not on sale. */
    fun consignmentPrice(cabinetId: Long): Long? = synchronized(this) { consignments[cabinetId] }
}
