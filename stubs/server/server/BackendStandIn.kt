/*
 * Stands in for the app's backend (the API host behind ApiService.config.getBaseUrl()). It is not
 * the real server: it runs on 127.0.0.1 inside the test / start JVM (okhttp's MockWebServer),
 * answers in the app's envelope {code, message, data} with data read from the JSON files under
 * server/ on the class path (src/test/resources/server), and keeps the state the jobs change: the
 * token a login hands out, the addresses, the balance and its log, the cabinet, the catalogue's
 * stock (boxes, machines, shop items), the market, orders, fusions, favourites and points. Each
 * answer is computed from that state and the request. Point the app at it with the system property
 * ApiService.config.API_URL_PROPERTY.
 */
package server

import com.alipay.sdk.app.PayTask
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.unionpay.UPPayAssistEx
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
        BackendStandIn::mangHeFavouriteAnswers, BackendStandIn::repickAnswers,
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
        if (method == "GET" && path.startsWith("/img/")) return picture(path.substringAfterLast('/')) // a picture the app shows, not a request of the user's
        received.add(method + " " + path + (url.query?.let { "?$it" } ?: ""))
        val body = request.body.clone().readUtf8().takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() } // a form upload is no JSON; its body stays readable
        val call = Call(method, path, url, body, request)
        parts.firstNotNullOfOrNull { it(this, call) }?.let { return it }
        (circle(method, path, url.queryParameter("page")?.toIntOrNull() ?: 0, body) ?: favourite(method, path) ?: blackList(method, path, body))?.let { return it }
        if (path.startsWith("/v1/me/") && !loggedIn(request)) return envelope(401, "请先登录", null)
        computed(call)?.let { return it }
        return when {
            method == "POST" && path == "/v1/auth/sms" -> sendSms(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/mobile/code/new" -> codeLogin(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/password" -> passwordLogin(body?.asJsonObject)
            method == "POST" && path == "/v1/authenticate/mobile/new" -> resetPassword(body?.asJsonObject)
            method == "POST" && path == "/v1/auth/link/mobile/new" && loggedIn(request) -> linkMobile(body?.asJsonObject)
            method == "POST" && (path.startsWith("/v1/authenticate/") || path.startsWith("/v2/authenticate/")) -> login()
            path == "/v1/auth/refresh/token" -> raw(gson.toJson(token ?: ""))
            path == "/v1/home/color/control" -> raw(gson.toJson(JsonObject().apply { add("data", JsonObject().apply { addProperty("code", 0) }) }))
            path == "/v1/me/info" -> ok(user)
            method == "POST" && path == "/v1/me/nickname" -> ok(JsonObject().apply { user.add("nickname", body?.asJsonObject?.get("nickname")); add("nickname", user.get("nickname")) })
            method == "POST" && path == "/v1/me/avatar" -> ok(JsonObject().apply { user.addProperty("image", server.url("/qiniu/" + body?.asJsonObject?.get("image")?.asString).toString()); add("image", user.get("image")) }) // the key uploaded to the Qiniu stand-in
            method == "DELETE" && path == "/v1/me/delete" -> { deleted = true; token = null; envelope(1, "ok", JsonObject()) }
            method == "POST" && path == "/v1/me/redeem" -> redeem(body?.asJsonObject)
            method == "POST" && path in DEPOSIT_PATHS -> deposit(path.substringAfterLast('/'), body?.asJsonObject)
            path == "/v1/yifan/bought/echo" && url.queryParameter("tradeNo") in deposits -> depositEcho(url.queryParameter("tradeNo")!!)
            method == "GET" && path.startsWith("/v1/points/detail/") && path.count { it == '/' } == 4 -> pointsPrize(path.substringAfterLast('/'))?.let { ok(it) } ?: envelope(404, "奖品不存在", null)
            method == "POST" && path.startsWith("/v1/points/redeem/") -> redeemPoints(path.substringAfterLast('/'), body?.asJsonObject)
            path == "/v1/raffles" -> ok(JsonObject().apply { add("raffles", JsonArray().apply { if (url.queryParameter("page") in setOf(null, "0", "1")) raffles.filter { it.asJsonObject.get("listed")?.asBoolean != false }.forEach { add(it) } }) })
            path.startsWith("/v1/raffle/") && path.endsWith("/detail") -> raffle(path.split('/')[3])?.let { ok(it) } ?: envelope(404, "抽奖不存在", null)
            method == "POST" && path.startsWith("/v1/raffle/") && path.endsWith("/join") -> joinRaffle(path.split('/')[3])
            method == "POST" && path == "/v1/noob/signup" -> { noobSignedUp = true; ok(JsonObject()) }
            path == "/v1/noob/deposit/tasks" -> if (noobSignedUp) ok(noobTasks()) else envelope(0, "请先报名萌新专区", null)
            method == "POST" && path == "/v1/noob/deposit/task/receive" -> receiveNoobTask()
            method == "GET" && path == "/v1/checkin" -> ok(checkinData())
            method == "POST" && path == "/v1/checkin" -> if (loggedIn(request)) checkIn() else envelope(401, "请先登录", null)
            path == "/v1/tasks" -> ok(JsonObject().apply { add("points", user.get("points")); add("tasks", tasks) })
            method == "POST" && path.startsWith("/v1/task/") && path.endsWith("/receive") -> receiveTask(path.split('/')[3].toLong())
            path == "/v1/me/addresses" -> ok(JsonObject().apply { add("addresses", addresses) })
            method == "POST" && path == "/v1/me/address" -> addAddress(body?.asJsonObject)
            method == "POST" && path.startsWith("/v1/me/address/") -> updateAddress(path.substringAfterLast('/').toLong(), body?.asJsonObject)
            method == "DELETE" && path.startsWith("/v1/me/address/") -> deleteAddress(path.substringAfterLast('/').toLong())
            path == "/v2/me/cabinet" || path == "/v1/me/cabinet" -> // one page holds all; the pages after it are empty; `source_type` keeps one source, newest first unless `sort` orders by worth
                ok(JsonObject().apply { add("products", if ((url.queryParameter("page")?.toIntOrNull() ?: 0) > 0) JsonArray() else JsonArray().apply {
                    byPrice(url, cabinet.map { it.asJsonObject }.reversed().filter { url.queryParameter("source_type").let { s -> s == null || s == it.get("source_type")?.asString } }) {
                        it.getAsJsonObject("payment")?.get("worth")?.asLong ?: 0L
                    }.forEach { add(it) }
                }) })
            path == "/v1/me/cabinet/count/all" -> ok(JsonObject().apply { addProperty("count", cabinet.size()) })
            method == "POST" && path == "/v1/fleaMarket/trading" -> if (loggedIn(request)) trade(body?.asJsonObject) else envelope(401, "请先登录", null)
            method == "POST" && path == "/v1/fleaMarket/consignment" -> consign(body?.asJsonObject, false)
            method == "POST" && path == "/v1/fleaMarket/modifyPrice" -> consign(body?.asJsonObject, true)
            method == "DELETE" && path.startsWith("/v1/bradeLia/consignment/") -> cancelConsignment(path.substringAfterLast('/').toLong())
            path == "/v1/fleaMarket/shop" && url.queryParameter("user_id") == null -> ok(myShop())
            method == "GET" && path == "/v1/fleaMarket/miniCode" -> picture("miniCode.png") // the store's QR picture for the poster
            path.matches(Regex("/v1/me/cabinet/\\d+/detail")) -> cabinetDetail(path.split('/')[4].toLong())
            path.startsWith("/v1/cabinet/") || path.startsWith("/v1/order/") || path.startsWith("/v1/direct/buy/") || path == "/v1/yifan/bought/echo" || path.matches(Regex("/v1/me/cabinet/\\d+/detail")) ->
                if (loggedIn(request)) cabinetAnswer(method, path, body?.asJsonObject, url.queryParameter("tradeNo")) else envelope(401, "请先登录", null)
            else -> fromFile(method, path)
        }
    }

    internal fun loggedIn(request: RecordedRequest): Boolean {
        val current = token
        return current != null && request.getHeader("X-Auth-Token") == current
    }

    internal fun login(): MockResponse {
        tokenCount++
        val newToken = "standin-token-$tokenCount"
        token = newToken
        val res = data("login")?.asJsonObject ?: JsonObject()
        res.addProperty("token", newToken)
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

    /** A yifan draw: count times the box's price from the balance (its luck price from the luck), the prizes in the box's order into the cabinet; the box's stock falls. */
    internal fun buy(boxId: Long, req: JsonObject?): MockResponse {
        val box = box(boxId) ?: return envelope(404, "该场次不存在", null)
        val count = count(req)
        if (box.get("is_end")?.asBoolean == true || box.get("quantity").asInt == 0) return envelope(0, "该场次已售罄", null)
        if (count > box.get("quantity").asInt) return envelope(0, "库存不足", null)
        pay(box.get("price")?.asLong ?: 0L, box.get("luck")?.asLong ?: 0L, count, "yifan")?.let { return it }
        val items = JsonArray()
        repeat(count) {
            val product = box.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("quantity").asInt > 0 }
            product.addProperty("quantity", product.get("quantity").asInt - 1)
            box.addProperty("quantity", box.get("quantity").asInt - 1)
            items.add(win(product, boxId, 4, box.get("name").asString, box.get("price")?.asLong ?: 0L))
            yifanRecords.add(JsonObject().apply {
                addProperty("id", yifanRecords.size() + 1)
                addProperty("box_id", boxId)
                listOf("name", "image", "level_name", "level_color", "level_transparency_rate").forEach { product.get(it)?.let { v -> add(it, v) } }
                add("user", buyer())
                addProperty("create_at", now())
            })
        }
        return ok(JsonObject().apply { add("result", items); addProperty("buyCount", count) })
    }

    /** The user as a draw record names its buyer. */
    private fun buyer() = JsonObject().apply { listOf("id", "nickname", "image", "is_vip").forEach { add(it, user.get(it)) } }

    /** Each gacha draw, for the machine's records (GET /v1/gacha/records?sourceId=&level=, -1 for every level). */
    internal val gachaRecords = mutableListOf<JsonObject>()

    /** Each draw bought on a box, for the box's record tab (GET /v1/yifan/box/{id}/records). */
    internal val yifanRecords = JsonArray()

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
        return raw(gson.toJson(json).replace("\"/img/", "\"" + server.url("/img/"))) // the data's pictures, on this stand-in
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
    internal val deletedPosts = HashSet<String>()

    internal fun post(id: String): JsonObject? = if (id in deletedPosts) null else posts.getOrPut(id) {
        data("GET_v1_circle_posts")?.asJsonObject?.getAsJsonArray("posts")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("id").asString == id }?.deepCopy() ?: return null
    }

    /** A post as the app shows it, with its mini-program card (its caption, its first picture). */
    internal fun postView(post: JsonObject) = post.deepCopy().apply {
        add("share_data", shareCard(get("caption").asString, getAsJsonArray("images")?.firstOrNull(), "pages/circle/detail?id=" + get("id").asString, "/v1/circle/post/" + get("id").asString))
    }

    internal fun counts(post: JsonObject): JsonObject =
        post.getAsJsonObject("counts") ?: JsonObject().also { post.add("counts", it) }

    /** A post's detail, its comments, a like (POST / DELETE), a new comment by the user, deleting the post; a comment's like (the app sends the comment's id in the post's place) and deleting it. */
    internal fun circle(method: String, path: String, page: Int, body: JsonElement?): MockResponse? {
        val parts = path.removePrefix("/v1/circle/post/").split('/')
        if (path.startsWith("/v1/circle/comment/") && method == "DELETE") return deleteComment(path.substringAfterLast('/'))
        if (path.startsWith("/v1/circle/post/") && path.endsWith("/comment/like") && method != "GET") return likeComment(parts[0], method == "POST")
        if (!path.startsWith("/v1/circle/post/") || parts.size > 2) return null
        val post = post(parts[0]) ?: return null
        val counts = counts(post)
        val list = comments.getOrPut(parts[0]) { JsonArray() }
        return when {
            parts.size == 1 && method == "GET" -> ok(postView(post))
            parts.size == 1 -> if (method == "DELETE") envelope(1, "ok", null).also { deletedPosts.add(parts[0]) } else null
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
                    addProperty("create_at", now())
                    body?.asJsonObject?.get("replay")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asString?.let { comment(it) }?.let { add("reply", JsonObject().apply { add("user", it.get("user")); add("content", it.get("content")) }) }
                }
                list.add(comment)
                counts.addProperty("comments", (counts.get("comments")?.asInt ?: 0) + 1)
                ok(comment)
            }
            else -> null
        }
    }

    internal fun comment(id: String) = comments.values.flatten().map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    internal fun likeComment(id: String, like: Boolean): MockResponse {
        val comment = comment(id) ?: return envelope(404, "评论不存在", null)
        if (comment.get("is_like").asBoolean != like) {
            comment.addProperty("likes", comment.get("likes").asInt + if (like) 1 else -1)
            comment.addProperty("is_like", like)
        }
        return envelope(1, "ok", null)
    }

    internal fun deleteComment(id: String): MockResponse {
        val comment = comment(id) ?: return envelope(404, "评论不存在", null)
        val (postId, list) = comments.entries.first { comment in it.value }
        list.remove(comment)
        post(postId)?.let { counts(it).addProperty("comments", counts(it).get("comments").asInt - 1) }
        return envelope(1, "ok", null)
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
        if (path == "/v1/me/favorite/yifan" && token != null) return ok(JsonObject().apply { add("boxes", JsonArray().apply { favourites.forEach { add(box(it.asJsonObject.get("id").asLong)?.let(::boxView) ?: it) } }) })
        val id = path.removePrefix("/v1/yifan/").removeSuffix("/favorite").toLongOrNull()
        if (!path.endsWith("/favorite") || id == null) return null
        favourites.firstOrNull { it.asJsonObject.get("id").asLong == id }?.let { favourites.remove(it) }
        if (method == "POST") favourites.add(JsonObject().apply { addProperty("id", id) })
        return envelope(1, "ok", null)
    }

    /** The ids of the user's favourite yifan boxes. */
    val favouriteBoxes: List<Long>
        @Synchronized get() = favourites.map { it.asJsonObject.get("id").asLong }

    /** The users the user blocked (from server/users.json). */
    internal val blacks = JsonArray()

    internal fun blackList(method: String, path: String, body: JsonElement?): MockResponse? {
        if (path == "/v1/circle/blackList") return ok(JsonObject().apply { add("blacks", blacks) })
        if (path != "/v1/circle/black") return null
        val id = body?.asJsonObject?.get("user_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: return envelope(0, "缺少用户", null)
        blacks.firstOrNull { it.asJsonObject.get("id").asLong == id }?.let { blacks.remove(it) }
        if (method == "POST") {
            blacks.add(users().firstOrNull { it.get("id").asLong == id } ?: JsonObject().apply { addProperty("id", id) })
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
        // the postage is waived once the items' paws reach the config's free_shipping_quantity
        val shipped = ids(req, "product_ids").mapNotNull { cabinetItem(it) }
        val paws = shipped.sumOf { it.get("free_shipping_quantity")?.asInt ?: 0 }
        val freeShipping = data("GET_v1_configs")!!.asJsonObject.get("free_shipping_quantity").asInt
        val postage = if (shipped.isNotEmpty() && paws >= freeShipping) 0 else data("order")?.asJsonObject?.get("postage")?.asInt ?: 0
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
                user.addProperty("luck", (user.get("luck")?.asInt ?: 0) + luck)
                walletLog("sales", worth)
                if (luck > 0) luckLog("变卖获得能量", luck)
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
                    if (postage > 0) walletLog("order-form", -postage.toLong())
                }
                items.forEach { cabinet.remove(it) }
                val order = JsonObject().apply {
                    addProperty("id", 9100L + orders.size())
                    add("address", address)
                    add("products", JsonArray().apply { items.forEach { add(it) } })
                }
                orders.add(order)
                listedOrders.add(0, listedOrder(order, postage))
                ok(JsonObject().apply { addProperty("id", order.get("id").asLong) })
            }
            // An order paid through an outside payment app: kept with what it buys until its payment answers.
            method == "POST" && path.startsWith("/v1/direct/buy/") -> {
                val trade = "T" + (9000 + directTrades.size)
                directTrades[trade] = path to (req ?: JsonObject())
                ok(JsonObject().apply { addProperty("trade_no", trade); addProperty("body", "trade_no=$trade&subject=" + path.split('/')[4] + "/" + path.split('/')[5]) })
            }
            path == "/v1/yifan/bought/echo" -> directEcho(tradeNo)
            else -> fromFile(method, path)
        }
    }

    /** Outside-payment orders by trade number: the path they were made on and what they asked for; those whose items came. */
    internal val directTrades = HashMap<String, Pair<String, JsonObject>>()
    private val boughtTrades = HashSet<String>()

    /** The echo of an outside-payment order follows what its payment answered: paid, what it buys comes to the cabinet once, as a balance purchase brings it but without gold; otherwise "订单未支付". */
    internal fun directEcho(trade: String?): MockResponse {
        val (path, req) = directTrades[trade] ?: return envelope(404, "订单不存在", null)
        if (paidOutside(trade!!) != true) return envelope(0, "订单未支付", null)
        if (trade in boughtTrades) return ok(JsonObject())
        val id = path.split('/')[5].toLong()
        val held = cabinet.size()
        val answer = when (path.split('/')[4]) {
            "machine" -> buyMachine(id, req, paid = true)
            "shop" -> buyShop(id, req, paid = true)
            else -> ok(JsonObject()).also { boughtTrades.add(trade) }
        }
        if (cabinet.size() > held) boughtTrades.add(trade)
        return answer
    }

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
        pointsLog("兑换码 $code", gift.asInt)
        return envelope(1, "ok", null)
    }

    /** The user's points (小饼干) as the stand-in keeps them. */
    val points: Int
        @Synchronized get() = user.get("points").asInt

    /** The user's tasks (server/tasks.json); status 0 not done, 1 reward waiting, 2 reward received (its prize's points credited). */
    internal val tasks: JsonArray = data("tasks")?.asJsonArray ?: JsonArray()

    internal fun receiveTask(id: Long): MockResponse {
        val task = tasks.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id } ?: return envelope(404, "任务不存在", null)
        if (task.get("status").asInt != 1) return envelope(0, "任务未完成", null)
        task.addProperty("status", 2)
        val points = task.getAsJsonObject("prize")?.get("points")?.asInt ?: 0
        user.addProperty("points", user.get("points").asInt + points)
        pointsLog(task.get("name").asString, points)
        return envelope(1, "ok", null)
    }

    /** The month's check-in (server/checkin.json: the points of a day, of every seventh day, and the totals of days checked that bring more). */
    internal val checkin: JsonObject = data("checkin")!!.asJsonObject

    /** The days of this month the user checked in. */
    internal val checkedDays = ArrayList<Int>()

    private fun dayPoints(day: Int) = checkin.get(if (day % 7 == 0) "seventh_day_points" else "daily_points").asInt

    private fun checkinReward(day: Int, points: Int) = JsonObject().apply {
        addProperty("day", day.toString())
        addProperty("content", "${points}小饼干")
        add("prizes", JsonArray().apply { add(JsonObject().apply { addProperty("title", "小饼干"); addProperty("image", "/img/checkin_points.png"); addProperty("amount", points) }) })
    }

    /** GET /v1/checkin: the days checked in, each day's reward and the rewards of the totals. */
    internal fun checkinData() = JsonObject().apply {
        add("checkins", gson.toJsonTree(checkedDays))
        add("rewards", JsonArray().apply { (1..java.time.YearMonth.now().lengthOfMonth()).forEach { add(checkinReward(it, dayPoints(it))) } })
        add("accumulate_rewards", JsonArray().apply {
            checkin.getAsJsonArray("accumulate").map { it.asJsonObject }.forEach { add(checkinReward(it.get("day").asInt, it.get("points").asInt)) }
        })
    }

    /** POST /v1/checkin: today is checked once; its points, and those of a total it reaches, are credited with it. */
    internal fun checkIn(): MockResponse {
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
        if (today in checkedDays) return envelope(0, "今日已签到", null)
        checkedDays.add(today)
        val total = checkin.getAsJsonArray("accumulate").map { it.asJsonObject }.firstOrNull { it.get("day").asInt == checkedDays.size }?.get("points")?.asInt ?: 0
        user.addProperty("points", user.get("points").asInt + dayPoints(today) + total)
        pointsLog("签到", dayPoints(today) + total)
        return ok(JsonObject().apply { add("checkins", gson.toJsonTree(checkedDays)) })
    }

    /** Deposit orders by trade number, with the amount (fen) asked for; those whose amount went to gold. */
    internal val deposits = HashMap<String, Int>()
    private val creditedDeposits = LinkedHashSet<String>()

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

    /** The echo of a deposit follows what its payment answered: a paid one credits its amount to gold, once. */
    internal fun depositEcho(tradeNo: String): MockResponse {
        if (paidOutside(tradeNo) != true) return envelope(0, "订单未支付", null)
        if (creditedDeposits.add(tradeNo)) {
            user.addProperty("gold", user.get("gold").asLong + deposits[tradeNo]!!)
            walletLog("pay", deposits[tradeNo]!!.toLong())
        }
        return ok(JsonObject())
    }

    /** What the payment of the order [trade] answered, as the payment SDK stand-ins tell it (the pay service's notice to the server): true paid, false not, null none yet. */
    internal fun paidOutside(trade: String): Boolean? {
        val answers = PayTask.answered().mapValues { it.value == PayTask.STATUS_SUCCESS } + UPPayAssistEx.answered().mapValues { it.value == "success" } +
            UnifyPayPlugin.answered().mapValues { it.value == UnifyPayPlugin.CODE_SUCCESS }
        val word = Regex("\\b" + Regex.escape(trade) + "\\b")
        return answers.entries.lastOrNull { it.key != null && word.containsMatchIn(it.key) }?.value
    }

    /** The deposit orders placed so far: trade number -> amount in fen. */
    val depositOrders: Map<String, Int>
        @Synchronized get() = HashMap(deposits)

    private companion object {
        const val DAY = 24 * 3600L
        val DEPOSIT_PATHS = setOf("/v2/pay/deposit/alipay", "/v1/pay/deposit/wx", "/v1/pay/deposit/unionpay", "/v1/pay/deposit/unalipay")
    }

    /** Points-store prizes (server/prizes.json, each a product or a coupon); an exchange lowers their stock. */
    internal val pointsPrizes: JsonArray = data("prizes")!!.asJsonArray

    internal fun prizeOf(record: JsonObject): JsonObject = (record.get("product") ?: record.get("coupon")).asJsonObject

    internal fun pointsPrize(id: String): JsonObject? =
        pointsPrizes.map { it.asJsonObject }.firstOrNull { prizeOf(it).get("id").asString == id }

    /** An exchange takes count times the prize's points (and gold) from the user and count from its stock, and counts it as the user's. */
    internal fun redeemPoints(id: String, req: JsonObject?): MockResponse {
        val product = pointsPrize(id)?.let { prizeOf(it) } ?: return envelope(404, "奖品不存在", null)
        val count = req?.get("count")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it > 0 } ?: return envelope(0, "兑换数量不可小于1", null)
        val points = (product.get("points")?.asInt ?: 0) * count
        val gold = (product.get("gold")?.asInt ?: 0) * count
        val stock = product.get("quantity")?.asInt ?: 0
        if (count > stock) return envelope(0, "库存不足", null)
        if (points > user.get("points").asInt || gold > user.get("gold").asInt) return envelope(0, "余额不足", null)
        user.addProperty("points", user.get("points").asInt - points)
        user.addProperty("gold", user.get("gold").asInt - gold)
        product.addProperty("quantity", stock - count)
        product.getAsJsonObject("condition")?.let { it.addProperty("redeem_count", (it.get("redeem_count")?.asInt ?: 0) + count) }
        pointsLog("兑换" + product.get("title").asString, -points)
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

    /** A raffle's box [index]: 2 opened, 1 ready (the user joined and the raffle's assist_score reached its assist), 0 locked. */
    private fun raffleBoxStatus(raffle: JsonObject, index: Int): Int = when {
        raffle.getAsJsonArray("opened")?.any { it.asInt == index } == true -> 2
        raffle.get("joined")?.asBoolean == true && raffle.getAsJsonArray("boxes")[index].asJsonObject.get("assist").asInt <= raffle.get("assist_score").asInt -> 1
        else -> 0
    }

    /** GET /v1/raffle/{id}/assist: the raffle with the user among its people once joined and its boxes (server/raffles.json's boxes), each with its state and the luck it holds. */
    internal fun raffleAssist(raffle: JsonObject) = raffle.deepCopy().apply {
        remove("boxes"); remove("opened")
        add("people", JsonArray().apply { if (raffle.get("joined")?.asBoolean == true) add(user) })
        add("raffleAssisitShareData", JsonObject().apply { // the raffle as a mini-program card that asks friends to assist the user
            addProperty("title", user.get("nickname").asString + "邀请你助力：" + raffle.get("title").asString)
            addProperty("description", raffle.get("desc")?.asString ?: "")
            addProperty("cover", "/img/raffle_" + raffle.get("id").asLong + ".png")
            addProperty("path", "pages/raffle/assist?id=" + raffle.get("id").asLong + "&inviter=" + user.get("id").asLong)
            addProperty("webpage_url", server.url("/v1/raffle/" + raffle.get("id").asLong).toString())
        })
        add("assist_boxs", JsonArray().apply {
            raffle.getAsJsonArray("boxes")?.forEachIndexed { index, box ->
                add(JsonObject().apply {
                    add("assist", box.asJsonObject.get("assist"))
                    addProperty("status", raffleBoxStatus(raffle, index))
                    add("prizes", JsonArray().apply { add(JsonObject().apply { addProperty("prize_name", "幸运值 +" + box.asJsonObject.get("luck").asInt); addProperty("prize_image", "/img/raffle_luck.png") }) })
                })
            }
        })
    }

    /** POST /v1/raffle/{id}/openbox: opens the raffle's first ready box, once; its luck adds to the raffle's my_luck. */
    internal fun openRaffleBox(id: String): MockResponse {
        val raffle = raffle(id) ?: return envelope(404, "抽奖不存在", null)
        if (raffle.get("joined")?.asBoolean != true) return envelope(0, "请先参与抽奖", null)
        val index = (0 until (raffle.getAsJsonArray("boxes")?.size() ?: 0)).firstOrNull { raffleBoxStatus(raffle, it) == 1 } ?: return envelope(0, "暂无可开启的宝箱", null)
        val luck = raffle.getAsJsonArray("boxes")[index].asJsonObject.get("luck").asInt
        (raffle.getAsJsonArray("opened") ?: JsonArray().also { raffle.add("opened", it) }).add(index)
        raffle.addProperty("my_luck", raffle.get("my_luck").asInt + luck)
        return ok(JsonObject().apply {
            add("prize", JsonObject().apply {
                addProperty("title", "恭喜获得幸运值 +$luck")
                add("items", JsonArray().apply { add(JsonObject().apply { addProperty("type", 4); add("value", JsonObject().apply { addProperty("title", "幸运值"); addProperty("description", "幸运值 +$luck") }) }) })
            })
        })
    }

    /** Whether the user has joined raffle [id]. */
    @Synchronized
    fun joinedRaffle(id: Long): Boolean = raffle(id.toString())?.get("joined")?.asBoolean == true

    /** Whether the user signed up for the new-user zone (POST /v1/noob/signup); its deposit tasks need it. */
    @Volatile
    var noobSignedUp = false
        private set

    /** Whether the prize of the first-deposit task was received (POST /v1/noob/deposit/task/receive). */
    private var noobReceived = false

    /**
     * The first-deposit tasks (server/GET_v1_noob_deposit_tasks.json) as the user's paid deposits leave them: the first paid
     * deposit reaches the task of the largest require_gold it covers (status 1, 2 once its prize was received); the others stay 0.
     */
    internal fun noobTasks(): JsonObject = data("GET_v1_noob_deposit_tasks")!!.asJsonObject.apply {
        val first = creditedDeposits.firstOrNull()?.let { deposits[it]!!.toLong() }
        val reached = getAsJsonArray("tasks").map { it.asJsonObject }.filter { first != null && it.get("require_gold").asLong <= first }.maxByOrNull { it.get("require_gold").asLong }
        reached?.addProperty("status", if (noobReceived) 2 else 1)
        addProperty("is_deposit", first != null)
        addProperty("is_received", noobReceived)
    }

    /** The claim of the reached first-deposit task: its prize items come to the cabinet, once. */
    internal fun receiveNoobTask(): MockResponse {
        val task = noobTasks().getAsJsonArray("tasks").map { it.asJsonObject }.firstOrNull { it.get("status").asInt == 1 }
            ?: return envelope(0, if (noobReceived) "奖励已领取" else "任务未完成", null)
        noobReceived = true
        val items = task.getAsJsonArray("prize_items").map { it.asJsonObject }
        items.forEach { prize ->
            val product = JsonObject().apply { add("id", prize.get("product_id")); add("name", prize.get("item_title")); add("image", prize.get("item_image")) }
            repeat(prize.get("quantity").asInt) { win(product, 0L, 0, task.get("task_name").asString, 0L) }
        }
        return ok(JsonObject().apply {
            add("prizes", JsonArray().apply {
                add(JsonObject().apply { add("title", task.get("task_name")); addProperty("content", items.joinToString("、") { it.get("item_title").asString + "x" + it.get("quantity").asInt }) })
            })
        })
    }

    /** The market (server/market.json): each product with the sellers offering it; a sold deal leaves its product's sellers. */
    internal val market: JsonArray = data("market")!!.asJsonObject.getAsJsonArray("products").onEach { product ->
        product.asJsonObject.getAsJsonArray("sellers").forEach { it.asJsonObject.addProperty("expire_time", System.currentTimeMillis() / 1000 + 3 * DAY) }
    }

    internal fun marketProduct(productId: Long?) = market.map { it.asJsonObject }.firstOrNull { it.getAsJsonObject("product").get("product_id").asLong == productId }

    /** GET /v1/bradeLia/deal/machine/{id}/users?productId=: the sellers of that product, cheapest first. */
    internal fun dealUsers(productId: Long? = null): JsonObject = JsonObject().apply {
        add("users", JsonArray().apply {
            market.map { it.asJsonObject }.filter { productId == null || it.getAsJsonObject("product").get("product_id").asLong == productId }
                .flatMap { it.getAsJsonArray("sellers").map { s -> s.asJsonObject } }.sortedBy { it.get("price").asLong }.forEach { add(it) }
        })
    }

    /** A market product as the lists show it: its lowest asking price, how many sellers, the favourites, whether the user likes it (only to the user's own requests, [mine]). */
    internal fun marketView(entry: JsonObject, mine: Boolean = true): JsonObject = entry.getAsJsonObject("product").deepCopy().apply {
        val sellers = entry.getAsJsonArray("sellers").map { it.asJsonObject }
        addProperty("selling_price", sellers.minOfOrNull { it.get("price").asLong } ?: 0L)
        addProperty("on_sales", sellers.size)
        addProperty("is_favorite", mine && get("product_id").asLong in favouriteFlea)
        sellers.firstOrNull()?.getAsJsonObject("product")?.get("free_shipping_quantity")?.let { add("free_shipping_quantity", it) }
    }

    /** A consigned item paid from the balance: the seller's price leaves the balance, the cookie fee the points, the item goes to the cabinet. */
    internal fun trade(req: JsonObject?): MockResponse {
        val dealId = req?.get("deal_id")?.asLong
        val entry = market.map { it.asJsonObject }.firstOrNull { e -> e.getAsJsonArray("sellers").any { it.asJsonObject.get("deal_id").asLong == dealId } }
            ?: return envelope(0, "该商品已售出", null)
        val deal = entry.getAsJsonArray("sellers").map { it.asJsonObject }.first { it.get("deal_id").asLong == dealId }
        val fee = data("consignment")!!.asJsonObject.get("trade_points").asInt
        if (fee > user.get("points").asInt) return envelope(0, "小饼干不足", null)
        pay(deal.get("price").asLong, 0L, 1, "pay-direct")?.let { return it }
        user.addProperty("points", user.get("points").asInt - fee)
        pointsLog("寄售购买手续费", -fee)
        entry.getAsJsonArray("sellers").remove(deal)
        val product = deal.getAsJsonObject("product")
        val item = win(product.deepCopy().apply { addProperty("id", product.get("product_id").asLong) }, entry.getAsJsonObject("product").get("source_id").asLong,
            entry.getAsJsonObject("product").get("source_type").asInt, entry.getAsJsonObject("product").get("source_name").asString, deal.get("price").asLong)
        return ok(JsonObject().apply {
            add("result", JsonArray().apply { add(item) })
            addProperty("buyCount", 1)
        })
    }

    /** The user's cabinet items on consignment: cabinet id → asking price in fen. */
    internal val consignments = LinkedHashMap<Long, Long>()

    /** When each consignment ends (seconds): 3 days after the item was put on sale, as the market's deals. */
    internal val consignmentEnds = HashMap<Long, Long>()

    internal fun cabinetItem(id: Long) = cabinet.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }

    /** POST /v1/fleaMarket/consignment puts a cabinet item up for sale (for the terms' `use_point`); /modifyPrice changes the price of one on sale. */
    internal fun consign(req: JsonObject?, modify: Boolean): MockResponse {
        val id = req?.get("id")?.asLong ?: 0L
        val price = req?.get("price")?.asLong ?: 0L
        if (cabinetItem(id) == null) return envelope(404, "商品不存在", null)
        if (modify != (id in consignments)) return envelope(0, if (modify) "该商品未在寄售" else "该商品已在寄售", null)
        val cost = if (modify) 0 else data("consignment")!!.asJsonObject.get("use_point").asInt // the terms' cookies, taken once
        if (cost > user.get("points").asInt) return envelope(0, "小饼干不足", null)
        if (cost > 0) { user.addProperty("points", user.get("points").asInt - cost); pointsLog("寄售商品", -cost) }
        consignments[id] = price
        if (!modify) consignmentEnds[id] = now() + 3 * DAY
        cabinetItem(id)!!.addProperty("state", 5) // on sale
        return envelope(1, "ok", null)
    }

    internal fun cancelConsignment(id: Long) =
        if (consignments.remove(id) != null) envelope(1, "ok", null).also { cabinetItem(id)?.addProperty("state", 0) } else envelope(0, "该商品未在寄售", null)

    /** GET v1/fleaMarket/shop without user_id: my toy store, the items I have on consignment, and the store's name and picture (the user's). */
    internal fun myShop() = JsonObject().apply {
        add("products", JsonArray().apply {
            consignments.forEach { (id, price) ->
                add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("cabinet_id", id)
                    addProperty("name", cabinetItem(id)!!.get("name").asString)
                    add("image", cabinetItem(id)!!.get("image"))
                    addProperty("price", price)
                    addProperty("expires", consignmentEnds[id])
                })
            }
        })
        add("shop_detail", JsonObject().apply { add("name", user.get("nickname")); add("avatar", user.get("image")) })
        add("share_data", JsonObject().apply { // the store as a mini-program card: its owner, what is on sale, the store's code as the web page
            addProperty("title", user.get("nickname").asString + "の中古玩具店")
            addProperty("description", "${consignments.size}件玩具正在寄售")
            add("cover", user.get("image"))
            addProperty("path", "pages/flea/shop?user_id=" + user.get("id").asLong)
            addProperty("webpage_url", server.url("/v1/fleaMarket/miniCode").toString())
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
                addProperty("consignable", item.get("consignable")?.asBoolean ?: true)
                addProperty("isSelling", id in consignments)
                addProperty("deal_price", consignments[id] ?: 0L)
                consignmentEnds[id]?.let { addProperty("deal_expires", it) }
            })
        })
    }

    /** The asking price (fen) of a cabinet item on consignment, null when it is not on sale. */
    fun consignmentPrice(cabinetId: Long): Long? = synchronized(this) { consignments[cabinetId] }

    internal fun count(req: JsonObject?) = req?.get("count")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it > 0 } ?: 1

    internal fun now() = System.currentTimeMillis() / 1000

    /** Takes count times [price] from the balance (or [luck] from the luck when the item is priced in luck) and logs it; an answer when it can't. */
    internal fun pay(price: Long, luck: Long, count: Int, action: String): MockResponse? {
        if (price == 0L && luck > 0) {
            val have = user.get("luck")?.asLong ?: 0L
            if (luck * count > have) return envelope(0, "能量不足", null)
            user.addProperty("luck", have - luck * count)
            luckLog("欧气赏消费", -(luck * count).toInt())
            return null
        }
        val gold = user.get("gold").asLong
        if (price * count > gold) return envelope(0, "余额不足", null)
        user.addProperty("gold", gold - price * count)
        walletLog(action, -price * count)
        return null
    }

    /** Puts a won [product] in the cabinet as an item from the source (box, machine, shop) it came from, bought for [cost]. */
    internal fun win(product: JsonObject, sourceId: Long, sourceType: Int, sourceName: String, cost: Long): JsonObject {
        val name = product.get("name").asString
        val item = JsonObject().apply {
            addProperty("id", nextCabinetId++)
            addProperty("product_id", product.get("id").asLong)
            addProperty("name", name)
            addProperty("title", name)
            addProperty("image", product.get("image")?.asString ?: "")
            listOf("level_name", "level_color").forEach { product.get(it)?.let { v -> add(it, v) } }
            addProperty("source_id", sourceId)
            addProperty("box_id", sourceId)
            addProperty("source_type", sourceType)
            addProperty("source", sourceName)
            addProperty("price", cost)
            addProperty("state", 0)
            addProperty("protect", false)
            addProperty("sellable", true)
            addProperty("consignable", true)
            addProperty("expires", now() + 90 * DAY)
            addProperty("free_shipping_quantity", product.get("free_shipping_quantity")?.asInt ?: 0)
            addProperty("sell_off_luck", product.get("sell_off_luck")?.asInt ?: 0)
            add("payment", JsonObject().apply { addProperty("worth", product.get("worth")?.asLong ?: cost / 2); addProperty("cost", cost) })
        }
        cabinet.add(item)
        return item
    }

    /** The catalogue (server/catalogue.json): yifan boxes and machines (gacha machines and shop items), each its own record with its stock. */
    internal val catalogue: JsonObject = data("catalogue")!!.asJsonObject
    internal val boxes: List<JsonObject> get() = catalogue.getAsJsonArray("boxes").map { it.asJsonObject }
    internal val machines: List<JsonObject> get() = catalogue.getAsJsonArray("machines").map { it.asJsonObject }

    internal fun box(id: Long?) = boxes.firstOrNull { it.get("id").asLong == id }

    internal fun machine(id: Long?) = machines.firstOrNull { it.getAsJsonObject("machine").get("id").asLong == id }

    /** A box as the app shows it: its like count (the user's like among them), whether the user likes it (only to the user's own requests, [mine]), and each prize's chance (its share of the stock left). */
    internal fun boxView(box: JsonObject, mine: Boolean = true) = box.deepCopy().apply {
        val liked = favouriteBoxes.contains(get("id").asLong)
        addProperty("is_favorite", mine && liked)
        addProperty("favorite", (get("favorite")?.asInt ?: 0) + if (liked) 1 else 0)
        add("share_data", shareCard(get("name").asString, get("cover"), "pages/yifan/detail?id=" + get("id").asLong, "/v1/yifan/box/" + get("id").asLong))
        val left = getAsJsonArray("products").sumOf { it.asJsonObject.get("quantity").asInt }
        getAsJsonArray("products").map { it.asJsonObject }.forEach { it.addProperty("probability", if (left == 0) 0.0 else Math.round(it.get("quantity").asInt * 10000.0 / left) / 10000.0) }
    }

    /** A machine as the lists show it, with whether the user likes it (only to the user's own requests, [mine]) and its mini-program card. */
    internal fun machineView(record: JsonObject, mine: Boolean = true) = record.getAsJsonObject("machine").deepCopy().apply {
        addProperty("is_favorite", mine && get("id").asLong in favouriteMachines)
        val kind = if (isShop(record)) "shop" else "machine"
        add("share_data", shareCard(get("title").asString, get("head"), "pages/$kind/detail?id=" + get("id").asLong, "/v1/gacha/$kind/" + get("id").asLong))
    }

    internal fun isShop(record: JsonObject) = record.getAsJsonObject("machine").get("is_shop")?.asBoolean == true

    /** POST /v1/cart/settlement/{id}: the price of count draws of the box / machine, of count shop products (the deposit of a preorder), or what a presale item still owes. */
    internal fun settle(id: Long, req: JsonObject?): MockResponse {
        val unit = when (req?.get("buy_type")?.asInt) {
            1 -> box(id)?.let { it.get("price")?.asLong ?: 0L }
            2 -> machine(id)?.getAsJsonObject("machine")?.get("price")?.asLong
            3 -> shopProduct(id, req.get("product_id")?.asLong)?.let { (if (it.get("status")?.asInt == 1) it.get("preorder_price") else it.get("price"))?.asLong }
            4 -> cabinetItem(id)?.getAsJsonObject("payment")?.get("payment_due")?.asLong
            else -> null
        } ?: return envelope(404, "商品不存在", null)
        return settledWithCoupon(unit * count(req), req)
    }

    internal fun shopProduct(shopId: Long, productId: Long?) = machine(shopId)?.getAsJsonArray("products")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asLong == productId }

    /** A gacha draw paid from the balance (or [paid] already through an outside app): the machine's price times count less the chosen coupon's deduct (the coupon is used up), the products with the most stock into the cabinet; the stock falls. */
    internal fun buyMachine(id: Long, req: JsonObject?, paid: Boolean = false): MockResponse {
        val record = machine(id)?.takeIf { !isShop(it) } ?: return envelope(404, "该蛋机不存在", null)
        val machine = record.getAsJsonObject("machine")
        val count = count(req)
        if ((machine.get("open_time")?.asLong ?: 0L) > now()) return envelope(0, "该蛋机暂未开售", null)
        if (count > (machine.get("residue_quantity_v2")?.asInt ?: 0)) return envelope(0, "库存不足", null)
        val price = machine.get("price").asLong * count
        val (coupon, refusal) = req?.get("couponId")?.takeIf { !it.isJsonNull }?.asLong?.let { couponFor(it, price) } ?: (null to null)
        refusal?.let { return it }
        if (!paid) pay(price - (coupon?.get("deduct")?.asLong ?: 0L), 0L, 1, "gacha")?.let { return it }
        coupon?.let { box.usedCoupons.add(it.get("id").asLong) }
        val items = JsonArray()
        repeat(count) {
            val product = record.getAsJsonArray("products").map { it.asJsonObject }.maxByOrNull { it.get("stock").asInt }!!
            product.addProperty("stock", product.get("stock").asInt - 1)
            machine.addProperty("residue_quantity_v2", machine.get("residue_quantity_v2").asInt - 1)
            items.add(win(product, id, 1, machine.get("title").asString, machine.get("price").asLong))
            gachaRecords.add(JsonObject().apply {
                addProperty("source_id", id)
                add("product", product.deepCopy())
                addProperty("level", product.get("rarity")?.asInt ?: 0)
                add("user", buyer())
                addProperty("create_at", now())
            })
        }
        return ok(JsonObject().apply { add("result", items); addProperty("buyCount", count) })
    }

    /** POST /v1/shop/{id}/buy: count of the chosen product paid from the balance (or [paid] already through an outside app); its stock falls. */
    internal fun buyShop(id: Long, req: JsonObject?, paid: Boolean = false): MockResponse {
        val record = machine(id)?.takeIf { isShop(it) } ?: return envelope(404, "商品不存在", null)
        if (record.getAsJsonObject("machine").get("status")?.asInt != 1) return envelope(0, "该直购已下架", null)
        val product = shopProduct(id, req?.get("product_id")?.asLong) ?: return envelope(0, "请选择商品", null)
        val count = count(req)
        if (count > product.get("stock").asInt) return envelope(0, "库存不足", null)
        val price = (if (product.get("status")?.asInt == 1) product.get("preorder_price") else product.get("price")).asLong
        if (!paid) pay(price, 0L, count, "shop")?.let { return it }
        product.addProperty("stock", product.get("stock").asInt - count)
        val items = JsonArray().apply { repeat(count) { add(win(product, id, 2, record.getAsJsonObject("machine").get("title").asString, price)) } }
        return ok(JsonObject().apply { add("result", items); addProperty("buyCount", count) })
    }

    /** The user's favourite machines and shop items (ids); POST|DELETE /v1/machine/{id}/favorite change them and the machine's count. */
    internal val favouriteMachines = mutableListOf(501L, 801L)

    internal fun favouriteMachine(method: String, id: Long): MockResponse {
        val machine = machine(id)?.getAsJsonObject("machine") ?: return envelope(404, "该蛋机不存在", null)
        val like = method == "POST"
        if (like != id in favouriteMachines) {
            if (like) favouriteMachines.add(id) else favouriteMachines.remove(id)
            machine.addProperty("favorite", maxOf(0, (machine.get("favorite")?.asInt ?: 0) + if (like) 1 else -1))
        }
        return envelope(1, "ok", null)
    }

    /** The market products the user likes (product ids): at first those market.json counts a like for; PUT|DELETE v1/fleaMarket/product/favorite change them. */
    internal val favouriteFlea = market.map { it.asJsonObject.getAsJsonObject("product") }.filter { it.get("favorite").asInt > 0 }.map { it.get("product_id").asLong }.toMutableList()

    internal fun favouriteFleaProduct(method: String, req: JsonObject?): MockResponse {
        val id = (req?.get("fleaProudctId") ?: req?.get("product_id"))?.asLong
        val product = marketProduct(id)?.getAsJsonObject("product") ?: return envelope(404, "商品不存在", null)
        val like = method != "DELETE"
        if (like != id in favouriteFlea) {
            if (like) favouriteFlea.add(id!!) else favouriteFlea.remove(id)
            product.addProperty("favorite", maxOf(0, product.get("favorite").asInt + if (like) 1 else -1))
        }
        return envelope(1, "ok", null)
    }

    /** The balance's log (GET /v1/me/log/wallet/month): server/GET_v1_me_log_wallet_month.json, each row dated its `months_ago` back from now, then each payment and income here. */
    internal val walletLogs: JsonArray = data("GET_v1_me_log_wallet_month")!!.asJsonObject.getAsJsonArray("wallet_logs").onEach {
        (it as JsonObject).addProperty("create_at", java.time.ZonedDateTime.now().minusMonths(it.remove("months_ago").asLong).toEpochSecond())
    }

    internal fun walletLog(action: String, amount: Long) = walletLogs.add(JsonObject().apply {
        addProperty("action", action)
        addProperty("amount", amount)
        addProperty("create_at", now())
        addProperty("type", if (amount >= 0) 0 else 1)
    })

    /** The labels of the wallet log's actions, as the filter of GET /v1/me/log/wallet/actions offers them. */
    internal val walletActions = linkedMapOf("pay" to "充值金额", "yifan" to "欧气赏消费", "gacha" to "扭蛋消费", "shop" to "直购现货",
        "sales" to "扭蛋变卖", "order-form" to "抵扣邮费", "pay-direct" to "消费")

    /** The points (小饼干) and luck (能量) logs: each change of the user's points or luck. */
    internal val pointsLogs = JsonArray()
    internal val luckLogs = JsonArray()

    internal fun pointsLog(title: String, points: Int) = pointsLogs.add(log(title, points))

    internal fun luckLog(title: String, luck: Int) = luckLogs.add(log(title, luck))

    internal fun log(title: String, amount: Int) = JsonObject().apply {
        addProperty("showLogTitle", title)
        addProperty("points", amount)
        addProperty("quantity", amount)
        addProperty("create_at", now())
    }

    /** The user's orders (server/orders.json, then those placed here); GET /v1/orders filters them by state (0 all). */
    internal val listedOrders: MutableList<JsonObject> = data("orders")!!.asJsonArray.map { it.asJsonObject }.toMutableList()

    internal fun listedOrder(order: JsonObject, postage: Int) = JsonObject().apply {
        val address = order.getAsJsonObject("address")
        addProperty("id", order.get("id").asLong)
        addProperty("state", 1)
        addProperty("state_name", "待发货")
        addProperty("address", listOf("province", "city", "district", "detail").joinToString("") { address.get(it)?.asString ?: "" })
        addProperty("name", address.get("user_name")?.asString)
        addProperty("phone", address.get("user_tel")?.asString)
        addProperty("freight", postage.toString())
        addProperty("create_at", now())
        add("detail", JsonArray().apply {
            order.getAsJsonArray("products").map { it.asJsonObject }.groupBy { it.get("source")?.asString ?: "" }.forEach { (source, items) ->
                add(JsonObject().apply {
                    addProperty("title", source)
                    addProperty("source_type", items[0].get("source_type")?.asInt ?: 0)
                    add("detail", JsonArray().apply {
                        items.groupBy { it.get("name").asString }.forEach { (name, same) ->
                            add(JsonObject().apply { addProperty("name", name); addProperty("image", same[0].get("image")?.asString ?: ""); addProperty("count", same.size) })
                        }
                    })
                })
            }
        })
    }

    /** The fusions (server/fusions.json): classic ones (v1) and free ones (v2), each with its stock and the materials it takes. */
    internal val fusions: List<JsonObject> = data("fusions")!!.asJsonArray.map { it.asJsonObject }
    internal val fusedCounts = HashMap<Int, Int>()
    internal val fusionRecords: JsonArray = data("GET_v2_fusion_record")!!.asJsonObject.getAsJsonArray("result")

    internal fun fusion(id: Int?) = fusions.firstOrNull { it.get("fusion_id").asInt == id }

    /** The unprotected cabinet items at rest (not on sale) of [productId]. */
    internal fun owned(productId: Long) = cabinet.map { it.asJsonObject }.filter {
        it.get("product_id")?.asLong == productId && it.get("protect")?.asBoolean != true && it.get("id").asLong !in consignments
    }

    internal fun fusionRow(fusion: JsonObject) = JsonObject().apply {
        listOf("fusion_id", "product_name", "image", "wish_cost", "isStart", "quantity", "limit").forEach { add(it, fusion.get(it)) }
        addProperty("isSellOut", fusion.get("quantity").asInt == 0)
    }

    /** A fusion's detail: its stock, and for each material how many the cabinet holds; how many fusions the user can still make. */
    internal fun fusionDetail(fusion: JsonObject) = JsonObject().apply {
        val id = fusion.get("fusion_id").asInt
        listOf("product_name", "wish_cost", "isStart", "quantity", "limit", "single_synthesis_cost", "free_shipping_quantity").forEach { add(it, fusion.get(it)) }
        addProperty("product_image", fusion.get("image").asString)
        addProperty("isSellOut", fusion.get("quantity").asInt == 0)
        addProperty("fusion_num", fusedCounts[id] ?: 0)
        val items = fusion.getAsJsonArray("items").map { it.asJsonObject }
        var most = items.minOf { owned(it.get("product_id").asLong).size / it.get("need_quantity").asInt }
        if (fusion.get("limit").asInt > 0) most = minOf(most, fusion.get("limit").asInt - (fusedCounts[id] ?: 0))
        most = maxOf(0, minOf(most, fusion.get("quantity").asInt))
        addProperty("max_fusion", most.toString())
        addProperty("isConflate", most > 0)
        add("items", JsonArray().apply {
            items.forEach { item ->
                add(item.deepCopy().apply {
                    addProperty("owner_quantity", owned(item.get("product_id").asLong).size)
                    addProperty("product_image", "")
                })
            }
        })
    }

    /** POST /v1|v2/fusion/product: takes the materials out of the cabinet and puts the fused product in; the fusion's stock falls. */
    internal fun fuse(req: JsonObject?): MockResponse {
        val fusion = fusion(req?.get("fusion_id")?.asInt) ?: return envelope(404, "合成不存在", null)
        val id = fusion.get("fusion_id").asInt
        val materials = fusion.getAsJsonArray("items").map { it.asJsonObject }
        // classic: machine_id carries the number of fusions; free: the items chosen, single_synthesis_cost of them a fusion
        val chosen = req!!.getAsJsonArray("items")?.map { it.asJsonObject }
        val times = if (chosen.isNullOrEmpty()) req.get("machine_id")?.asInt?.takeIf { it > 0 } ?: 1
            else chosen.sumOf { it.get("count").asInt } / fusion.get("single_synthesis_cost").asInt
        val take = if (chosen.isNullOrEmpty()) materials.associate { it.get("product_id").asLong to it.get("need_quantity").asInt * times }
            else chosen.associate { it.get("product_id").asLong to it.get("count").asInt }
        if (times < 1 || take.keys.any { k -> materials.none { it.get("product_id").asLong == k } }) return envelope(0, "材料不足", null)
        if (take.any { (product, n) -> owned(product).size < n }) return envelope(0, "材料不足", null)
        if (times > fusion.get("quantity").asInt) return envelope(0, "剩余数量不足", null)
        if (fusion.get("limit").asInt > 0 && (fusedCounts[id] ?: 0) + times > fusion.get("limit").asInt) return envelope(0, "已达到限购上限", null)
        take.forEach { (product, n) -> owned(product).take(n).forEach { cabinet.remove(it) } }
        fusion.addProperty("quantity", fusion.get("quantity").asInt - times)
        fusedCounts[id] = (fusedCounts[id] ?: 0) + times
        val product = JsonObject().apply {
            addProperty("id", fusion.get("product_id").asLong)
            addProperty("name", fusion.get("product_name").asString)
            listOf("image", "worth", "free_shipping_quantity").forEach { add(it, fusion.get(it)) }
        }
        repeat(times) { win(product, id.toLong(), 0, fusion.get("product_name").asString, 0L) }
        fusionRecords.add(JsonObject().apply {
            addProperty("fusion_name", fusion.get("product_name").asString)
            addProperty("quantity", times)
            addProperty("create_at", now())
            addProperty("consumes_quantity", take.values.sum())
            add("items", JsonArray().apply { take.values.forEach { n -> add(JsonObject().apply { addProperty("quantity", n) }) } })
        })
        return ok(JsonObject())
    }

    /** The feedback the user sent (POST /v1/feedback/new); GET /v1/feedback lists it, by status when one is asked for. */
    internal val feedbacks = JsonArray()

    internal fun users() = data("users")!!.asJsonArray.map { it.asJsonObject }

    /** A list's first page holds all of it; the pages after it are empty. */
    internal fun <T> page(call: Call, list: List<T>, each: JsonArray.(T) -> Unit) = JsonArray().apply {
        if ((call.url.queryParameter("page")?.toIntOrNull() ?: 0) <= 0) list.forEach { each(it) }
    }

    /** A list in the order its `sort` asks for: 1 price up, 2 price down, otherwise as kept. */
    internal fun <T> byPrice(url: HttpUrl, list: List<T>, price: (T) -> Long) = when (url.queryParameter("sort")) {
        "1" -> list.sortedBy(price)
        "2" -> list.sortedByDescending(price)
        else -> list
    }

    /** The price bounds a list's `from`/`to` ask for (either may be missing). */
    internal fun priceRange(url: HttpUrl) = (url.queryParameter("from")?.toLongOrNull() ?: 0L)..(url.queryParameter("to")?.toLongOrNull() ?: Long.MAX_VALUE)

    /** GET /v2/gacha/filter: the catalogue's machines; a title that some machine's title holds keeps those, `from`/`to` bound the price. */
    internal fun gachaFilter(url: HttpUrl): List<JsonObject> {
        val title = { m: JsonObject -> m.getAsJsonObject("machine").get("title").asString }
        val price = { m: JsonObject -> m.getAsJsonObject("machine").get("price")?.asLong ?: 0L }
        val word = url.queryParameter("title")?.takeIf { w -> machines.any { has(title(it), w) } } ?: ""
        return byPrice(url, machines.filter { has(title(it), word) && price(it) in priceRange(url) }, price)
    }

    internal fun has(text: String?, word: String) = word.isBlank() || text?.contains(word.trim(), ignoreCase = true) == true

    /** The answers computed from the catalogue, the market, orders, fusions, favourites and logs; null for the calls of the older answers. */
    internal fun computed(call: Call): MockResponse? {
        val method = call.method
        val path = call.path
        val word = call.url.queryParameter("q") ?: ""
        val id = path.split('/').lastOrNull { it.isNotEmpty() && it.all(Char::isDigit) }?.toLong()
        fun matches(pattern: String) = path.matches(Regex(pattern.replace("{id}", "\\d+")))
        fun list(name: String, items: JsonArray) = ok(JsonObject().apply { add(name, items) })
        // one 猜你喜欢 group of [items], linking to [target]
        fun liked(target: String, items: List<JsonObject>) = JsonArray().apply {
            add(JsonObject().apply { addProperty("title", "猜你喜欢"); addProperty("target_uri", target); add("list", JsonArray().apply { items.forEach(::add) }) })
        }
        fun ifLoggedIn(answer: () -> MockResponse) = if (loggedIn(call.request)) answer() else envelope(401, "请先登录", null)
        // a box, machine or market product as this request sees it: the user's likes only when the user asks
        fun boxSeen(box: JsonObject) = boxView(box, loggedIn(call.request))
        fun machineSeen(record: JsonObject) = machineView(record, loggedIn(call.request))
        fun marketSeen(entry: JsonObject) = marketView(entry, loggedIn(call.request))
        return when {
            method == "GET" && matches("/v1/yifan/box/{id}") -> box(id)?.let { ok(boxSeen(it)) } ?: envelope(404, "该场次不存在", null)
            method == "GET" && (matches("/v1/gacha/machine/{id}") || matches("/v1/gacha/shop/{id}")) ->
                machine(id)?.let { record -> ok(record.deepCopy().apply { add("machine", machineSeen(record)) }) } ?: envelope(404, "该蛋机不存在", null)
            method == "POST" && matches("/v1/cart/settlement/{id}") -> settle(id!!, call.json)
            method == "POST" && matches("/v1/buy/yifan/{id}") -> ifLoggedIn { buy(id!!, call.json) }
            method == "POST" && matches("/v1/buy/machine/{id}") -> ifLoggedIn { buyMachine(id!!, call.json) }
            method == "POST" && matches("/v1/shop/{id}/buy") -> ifLoggedIn { buyShop(id!!, call.json) }
            path == "/v2/gacha/filter" -> list("machines", page(call, gachaFilter(call.url)) { add(machineSeen(it)) })
            path == "/v2/search/feed" -> list("machines", page(call, machines.filter { has(it.getAsJsonObject("machine").get("title").asString, word) }) { add(machineSeen(it)) })
            path == "/v2/yifan/search" -> list("boxes", page(call, boxes.filter { has(it.get("name").asString, word) }) { add(boxSeen(it)) })
            path == "/v1/recommend/cabinet" -> list("machines", page(call, machines.filter { !isShop(it) }) { add(machineSeen(it)) })
            matches("/v1/recommend/machine/{id}") -> list("machines", liked("sellevan://machines/index", machines.filter { !isShop(it) && machineView(it).get("id").asLong != id }.map(::machineSeen)))
            matches("/v1/gacha/machine/{id}/related") -> list("machines", page(call, machines.filter { isShop(it) && machineView(it).get("id").asLong != id }) { add(machineSeen(it)) })
            matches("/v1/yifan/box/{id}/recommend") -> list("boxes", page(call, boxes.filter { it.get("id").asLong != id && it.get("is_end")?.asBoolean != true }) { add(boxSeen(it)) })
            matches("/v1/yifan/box/{id}/recommend/tag") -> list("boxes", liked("sellevan://yifan/list", boxes.filter { it.get("id").asLong != id && it.get("is_end")?.asBoolean != true }.map(::boxSeen)))
            path == "/v1/gacha/records" -> call.url.queryParameter("level")?.toIntOrNull().let { level ->
                list("records", page(call, gachaRecords.filter { it.get("source_id").asLong == call.url.queryParameter("sourceId")?.toLongOrNull() && (level == null || level == -1 || it.get("level").asInt == level) }.reversed()) { add(it) })
            }
            matches("/v1/yifan/box/{id}/records") -> list("yifan_records", page(call, yifanRecords.map { it.asJsonObject }.filter { it.get("box_id").asLong == id }.reversed()) { add(it) })
            method == "POST" && (path == "/v1/yifan/box/resume" || path == "/v1/yifan/hot/resume") -> list("boxes", JsonArray().apply {
                ids(call.json, "ids").mapNotNull { box(it) }.forEach { add(boxSeen(it)) }
            })
            method == "POST" && path == "/v1/yifan/extra" -> list("boxes", JsonArray().apply {
                ids(call.json, "ids").mapNotNull { box(it) }.forEach { add(boxSeen(it).apply { remove("products") }) }
            })
            method == "POST" && path == "/v2/feed/extra" -> list("machines", JsonArray().apply {
                ids(call.json, "ids").mapNotNull { machine(it) }.map { machineSeen(it) }.forEach { m ->
                    add(JsonObject().apply { add("id", m.get("id")); addProperty("favorite", m.get("favorite")?.asInt ?: 0); add("is_favorite", m.get("is_favorite")) })
                }
            })
            matches("/v1/machine/{id}/favorite") && method != "GET" -> ifLoggedIn { favouriteMachine(method, id!!) }
            path == "/v1/me/favorite/machine" -> list("machines", page(call, favouriteMachines.mapNotNull { machine(it) }.filter { isShop(it) == (call.url.queryParameter("isShop") == "true") }) { add(machineView(it)) })
            matches("/v1/user/{id}/info") -> (users() + user).firstOrNull { it.get("id").asLong == id }?.let { found ->
                ok(JsonObject().apply {
                    add("user", found)
                    add("count", JsonObject().apply {
                        addProperty("post", userPosts(id!!).size)
                        addProperty("flea_size", market.sumOf { e -> e.asJsonObject.getAsJsonArray("sellers").count { it.asJsonObject.getAsJsonObject("user").get("id").asLong == id } })
                    })
                })
            } ?: envelope(404, "用户不存在", null)
            matches("/v1/user/{id}/posts") -> list("posts", page(call, userPosts(id!!)) { add(postView(it)) })
            path == "/v1/orders" -> ifLoggedIn {
                val state = call.url.queryParameter("state")?.toIntOrNull() ?: 0
                list("orders", page(call, listedOrders.filter { state == 0 || it.get("state").asInt == state }) { add(it.deepCopy().apply { remove("express") }) })
            }
            matches("/v2/order/{id}/express") -> ifLoggedIn {
                listedOrders.firstOrNull { it.get("id").asLong == id }?.let { it.getAsJsonObject("express")?.let { e -> ok(e) } ?: envelope(0, "暂无物流信息", null) }
                    ?: envelope(404, "订单不存在", null)
            }
            path == "/v1/fusion/list" || path == "/v2/fusion/list" || path == "/v1/fusion/search" || path == "/v2/fusion/search" ->
                list("result", page(call, fusions.filter { it.get("free").asBoolean == path.startsWith("/v2") && has(it.get("product_name").asString, word) }) { add(fusionRow(it)) })
            method == "POST" && (path == "/v1/fusion/list/extra" || path == "/v2/fusion/list/extra") ->
                list("result", JsonArray().apply { ids(call.json, "ids").mapNotNull { fusion(it.toInt()) }.forEach { add(fusionRow(it)) } })
            path == "/v1/fusion/detail" || path == "/v2/fusion/detail" ->
                fusion(call.url.queryParameter("fusionId")?.toIntOrNull())?.let { ok(fusionDetail(it)) } ?: envelope(404, "合成不存在", null)
            method == "POST" && (path == "/v1/fusion/product" || path == "/v2/fusion/product") -> ifLoggedIn { fuse(call.json) }
            path == "/v2/fusion/record" -> list("result", page(call, fusionRecords.reversed()) { add(it) })
            path == "/v1/fleaMarket/filterGacha" -> list("products", page(call, byPrice(call.url, market.map { it.asJsonObject }.filter { entry ->
                entry.getAsJsonArray("sellers").size() > 0 && call.url.queryParameter("source_type").let { it == null || it == entry.getAsJsonObject("product").get("source_type").asString }
            }.map { marketSeen(it) }.filter { it.get("selling_price").asLong in priceRange(call.url) }) { it.get("selling_price").asLong }) { add(it) })
            path == "/v1/fleaMarket/search" -> list("products", page(call, market.map { it.asJsonObject }.filter { it.getAsJsonArray("sellers").size() > 0 && has(it.getAsJsonObject("product").get("product_name").asString, word) }) { add(marketSeen(it)) })
            matches("/v1/bradeLia/deal/machine/{id}/gacha") -> marketProduct(call.url.queryParameter("productId")?.toLongOrNull())?.let { entry ->
                ok(JsonObject().apply {
                    add("product", marketSeen(entry))
                    add("share_data", JsonObject().apply { addProperty("title", entry.getAsJsonObject("product").get("product_name").asString); addProperty("path", "pages/flea/detail?product_id=" + entry.getAsJsonObject("product").get("product_id").asLong) })
                })
            } ?: envelope(404, "商品不存在", null)
            matches("/v1/bradeLia/deal/machine/{id}/users") -> ok(JsonObject().apply {
                add("users", page(call, dealUsers(call.url.queryParameter("productId")?.toLongOrNull()).getAsJsonArray("users").toList()) { add(it) })
            })
            method == "POST" && path == "/v1/fleaMarket/search/extra" -> list("extra", JsonArray().apply {
                call.body?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { marketProduct(it.asJsonObject.get("fleaProudctId")?.asLong) }?.forEach { entry ->
                    add(marketSeen(entry).let { v -> JsonObject().apply { listOf("product_id", "is_favorite", "favorite", "on_sales", "selling_price").forEach { add(it, v.get(it)) } } })
                }
            })
            path == "/v1/fleaMarket/product/favorite" && method != "GET" -> ifLoggedIn { favouriteFleaProduct(method, call.json) }
            path == "/v1/me/favorite/fleaMarket/product" -> list("products", page(call, favouriteFlea.mapNotNull { marketProduct(it) }) { add(marketView(it).apply { add("title", get("product_name")) }) })
            method == "POST" && path == "/v1/fleaMarket/trading/preCheck" -> ok(JsonObject().apply {
                addProperty("is_need", true)
                addProperty("points", data("consignment")!!.asJsonObject.get("trade_points").asInt)
                addProperty("current_point", user.get("points").asInt)
            })
            matches("/v1/bradeLia/consignment/{id}") && method == "GET" -> ifLoggedIn {
                val item = cabinetItem(id!!) ?: return@ifLoggedIn envelope(404, "商品不存在", null)
                ok(data("consignment")!!.asJsonObject.apply {
                    remove("trade_points")
                    addProperty("product_name", item.get("title").asString)
                    addProperty("machine_name", item.get("source")?.asString)
                    addProperty("image", item.get("image")?.asString)
                    addProperty("worth", item.getAsJsonObject("payment")?.get("worth")?.asInt ?: 0)
                    addProperty("my_point", user.get("points").asLong)
                })
            }
            matches("/v1/circle/post/{id}") && method == "GET" -> envelope(404, "帖子不存在", null) // a post the circle does not hold
            path == "/v1/share/playbill" -> png(300, 500, 0xFCA043) // the referral playbill, one plain picture the app shares as the invitation
            path == "/v1/welfare/search" -> list("goods", page(call, byPrice(call.url, pointsPrizes.map { it.asJsonObject }.filter { record -> // `goods_type` 1 products, 2 coupons; `from`/`to` bound the points, `sort` orders by them
                val points = prizeOf(record).get("points").asLong
                call.url.queryParameter("goods_type").let { it == null || it == (if (record.has("coupon")) "2" else "1") } &&
                    points in priceRange(call.url)
            }) { prizeOf(it).get("points").asLong }) { record ->
                val prize = prizeOf(record)
                add(JsonObject().apply {
                    listOf("id", "points", "gold", "quantity", "status", "open_time", "close_time").forEach { add(it, prize.get(it)) }
                    add("goods_id", prize.get("id"))
                    add("goods_name", prize.get("title"))
                    if (record.has("coupon")) { addProperty("goods_type", 2); add("goods_detail", prize.get("item")) }
                    else add("image", prize.getAsJsonObject("item")?.get("image"))
                })
            })
            path == "/v1/feedback/unread" -> ifLoggedIn { ok(JsonObject()) } // no reply to the user's feedback waits unread
            path == "/v1/portal/profile" -> ok(JsonObject()) // no achievement waits for the user: no float icon
            path == "/v1/notifications" -> { // the notices of the type asked for (0 notices, 2 comments, 1 likes), each with the user who made it
                val type = call.url.queryParameter("type")?.toIntOrNull() ?: 0
                list("notifications", page(call, data("GET_v1_notifications")!!.asJsonObject.getAsJsonArray("notifications").map { it.asJsonObject }.filter { it.get("type").asInt == type }) { notice ->
                    add(notice.deepCopy().apply { users().firstOrNull { it.get("id").asLong == notice.get("from_id")?.asLong }?.let { add("from", it) } })
                })
            }
            method == "POST" && path == "/v1/feedback/new" -> ifLoggedIn {
                val content = call.json?.get("description")?.takeIf { it.isJsonPrimitive }?.asString
                if (content.isNullOrBlank()) return@ifLoggedIn envelope(0, "反馈内容不能为空", null)
                feedbacks.add(JsonObject().apply { addProperty("id", feedbacks.size() + 1L); addProperty("content", content); addProperty("created", now()); addProperty("status", 0) })
                ok(JsonObject())
            }
            path == "/v1/feedback" -> ifLoggedIn {
                val status = call.url.queryParameter("status")?.toIntOrNull()
                list("feedback", page(call, feedbacks.map { it.asJsonObject }.filter { status == null || it.get("status").asInt == status }.reversed()) { add(it) })
            }
            matches("/v1/raffle/{id}/assist") -> raffle(id.toString())?.let { ok(raffleAssist(it)) } ?: envelope(404, "抽奖不存在", null)
            method == "POST" && matches("/v1/raffle/{id}/openbox") -> ifLoggedIn { openRaffleBox(id.toString()) }
            path == "/v1/me/log/wallet/month" -> {
                val action = call.url.queryParameter("action")?.takeIf { it.isNotBlank() }
                val month = call.url.queryParameter("date")?.filter(Char::isDigit)?.let { runCatching { java.time.YearMonth.of(it.take(4).toInt(), it.drop(4).toInt()) }.getOrNull() } // "20263" as the screen sends it
                val inMonth = { o: JsonObject -> month == null || java.time.YearMonth.from(java.time.Instant.ofEpochSecond(o.get("create_at").asLong).atZone(java.time.ZoneId.systemDefault())) == month }
                list("wallet_logs", page(call, walletLogs.map { it.asJsonObject }.filter { (action == null || it.get("action").asString in action.split(',')) && inMonth(it) }.reversed()) { add(it) })
            }
            path == "/v1/me/log/wallet/actions" -> ok(JsonObject().apply {
                val actions = walletLogs.map { it.asJsonObject.get("action").asString }.distinct()
                add("filterList", JsonArray().apply { // one group: the logged actions, each choosing its rows by the month log's action param
                    add(JsonObject().apply {
                        addProperty("name", "类型"); addProperty("multi_checked", false)
                        add("list", JsonArray().apply {
                            actions.forEach { action ->
                                add(JsonObject().apply { addProperty("name", walletActions[action] ?: action); add("params", JsonObject().apply { addProperty("action", action) }); addProperty("checked", false) })
                            }
                        })
                    })
                })
                add("actions", JsonArray().apply {
                    actions.forEach { action ->
                        add(JsonObject().apply { addProperty("title", walletActions[action] ?: action); addProperty("action", action) })
                    }
                })
            })
            path == "/v1/points/logs" -> ifLoggedIn { list("logs", page(call, pointsLogs.reversed()) { add(it) }) }
            path == "/v1/me/luck/logs" -> list("logs", page(call, luckLogs.reversed()) { add(it) })
            else -> null
        }
    }

    /** A user's circle posts (those published here, newest first, then those of GET_v1_circle_posts.json), as the server keeps them. */
    internal fun userPosts(userId: Long): List<JsonObject> =
        (state("circle") { CircleState(this) }.published + data("GET_v1_circle_posts")!!.asJsonObject.getAsJsonArray("posts").map { it.asJsonObject.get("id").asString })
            .mapNotNull { post(it) }.filter { it.getAsJsonObject("user").get("id").asLong == userId }
}
