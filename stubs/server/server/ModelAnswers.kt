/*
 * Part of the backend stand-in (see BackendStandIn): the answers for the swap market, the new-user gacha machine, the exchange zones, VIP and direct-buy orders.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** What the swap market and the new-user machine change (server/models.json holds the rest). */
internal class ModelState(models: JsonObject) {
    /** The user's cabinet items on swap: cabinet id -> the wished product ids; a swap taken back leaves it. */
    val swaps = LinkedHashMap<Long, List<Long>>()
    /** Other users' swaps on offer; one leaves once swapped. */
    val offers: MutableList<JsonObject> = models.getAsJsonArray("swap_offers").map { it.asJsonObject.deepCopy() }.toMutableList()
    /** The user's 光环 (paid for new-user machine draws) and the draws made. */
    var fragments = models.get("noob_fragments").asInt
    var draws = 0
    /** The pay orders placed (VIP, order payment, box opening): trade number -> path. */
    val orders = LinkedHashMap<String, String>()
    /** The collect zone's activities (an exchange lowers a prize's stock) and how many of each prize the user exchanged. */
    val collect: JsonArray = models.getAsJsonArray("collect_activities").deepCopy()
    val collectRedeemed = HashMap<Int, Int>()
}

internal fun BackendStandIn.modelAnswers(call: Call): MockResponse? {
    val path = call.path
    val method = call.method
    val page = call.url.queryParameter("page")?.toIntOrNull() ?: 0
    return when {
        path.startsWith("/v1/bradeLia/swap") || path.startsWith("/v1/noob/machine") || path.startsWith("/v1/pay/vip/") ||
            path.startsWith("/v1/direct/pay/order/") || path.matches(Regex("/v2/direct/buy/yifan/\\d+/box/.*")) ->
            if (!loggedIn(call.request)) envelope(401, "请先登录", null) else synchronized(this) { modelCall(call, page) }
        method == "GET" && path == "/v1/noob/info" && loggedIn(call.request) ->
            ok((data("GET_v1_noob_info")?.asJsonObject ?: JsonObject()).apply { addProperty("fragment_quantity", models().fragments) })
        method == "GET" && path.matches(Regex("/v1/bradeLia/machine/\\d+/products")) -> ok(postSaleProducts(path.split('/')[4].toLong(), page, loggedIn(call.request)))
        method == "GET" && path.startsWith("/v1/points/products/level/") -> {
            val level = path.substringAfterLast('/').toInt()
            ok(JsonObject().apply {
                add("products", JsonArray().apply {
                    if (page == 0) exchangeProducts().filter { level == 0 || it.first == level }.forEach { add(JsonObject().apply { add("data", it.second) }) }
                })
            })
        }
        // the points store: a row of the exchange products of each level, titled as the level's "更多兑换" page, which it links to
        method == "GET" && path == "/v1/points/products" -> ok(JsonObject().apply {
            add("products", JsonArray().apply {
                exchangeProducts().groupBy({ it.first }, { it.second }).forEach { (level, products) ->
                    add(JsonObject().apply {
                        addProperty("title", if (level == 0) "更多兑换" else "VIP${level}专属")
                        addProperty("target_uri", "sellevan://point/more?level=$level")
                        add("data", JsonArray().apply { products.forEach { add(it) } })
                    })
                }
            })
        })
        method == "GET" && path == "/v1/machine/collect/activity/list" ->
            ok(JsonObject().apply { add("activities", if (page == 0) models().collect else JsonArray()) })
        else -> collectPrize(call)?.let { (activity, prize) -> collectAnswer(call, activity, prize) }
    }
}

private val COLLECT_PATH = Regex("/v1/points/(detail|redeem)/(\\d+)(/count|/rule/progress)?")

/** A collect zone's prize as its exchange screen asks for it: the activity's machine id in the path, the prize id as `type`, and the activity's `source_type`. */
private fun BackendStandIn.collectPrize(call: Call): Pair<JsonObject, JsonObject>? {
    val machineId = COLLECT_PATH.matchEntire(call.path)?.groupValues?.get(2) ?: return null
    val activity = models().collect.map { it.asJsonObject }.firstOrNull { a ->
        a.getAsJsonObject("activity").let { it.get("machine_id").asString == machineId && it.get("source_type").asString == call.url.queryParameter("source_type") }
    } ?: return null
    return activity.getAsJsonArray("prizes").map { it.asJsonObject }.firstOrNull { it.get("id").asString == call.url.queryParameter("type") }?.let { activity to it }
}

/** The prize's detail (with its machine's products, those the cabinet holds marked), its rules' progress, the user's exchanged count, and the exchange. */
private fun BackendStandIn.collectAnswer(call: Call, activity: JsonObject, prize: JsonObject): MockResponse {
    val zone = activity.getAsJsonObject("activity")
    val machineId = zone.get("machine_id").asLong
    val (_, kind, _, part) = COLLECT_PATH.matchEntire(call.path)!!.groupValues
    val me = loggedIn(call.request)
    val products = machine(machineId)?.getAsJsonArray("products")?.map { it.asJsonObject } ?: emptyList()
    val held = cabinet.map { it.asJsonObject }.filter { it.get("source_id")?.asLong == machineId }.map { it.get("product_id").asLong }
        .filter { id -> products.any { it.get("id").asLong == id } }.toSet()
    // a rule is met when the user's VIP level or count of the machine's products collected reaches its target
    val progress = JsonArray().apply {
        prize.getAsJsonArray("rule")?.map { it.asJsonObject }?.forEach { rule ->
            val current = if (!me) 0 else if (rule.get("type").asString == "level") user.get("level").asInt else held.size
            add(JsonObject().apply {
                add("rule_id", rule.get("id")); add("target", rule.get("target")); addProperty("current", current)
                addProperty("finished", current >= rule.get("target").asInt)
            })
        }
    }
    val redeemed = models().collectRedeemed
    val id = prize.get("id").asInt
    return when {
        call.method == "POST" && kind == "redeem" && part.isEmpty() -> {
            if (!me) return envelope(401, "请先登录", null)
            val count = call.json?.get("count")?.asInt?.takeIf { it > 0 } ?: return envelope(0, "兑换数量不可小于1", null)
            val points = prize.get("point").asInt * count
            val limit = prize.get("purchase_limit")?.asInt ?: 0
            when {
                progress.any { !it.asJsonObject.get("finished").asBoolean } -> return envelope(0, "未解锁", null)
                count > prize.get("quantity").asInt -> return envelope(0, "库存不足", null)
                limit > 0 && (redeemed[id] ?: 0) + count > limit -> return envelope(0, "超出限购", null)
                points > user.get("points").asInt -> return envelope(0, "小饼干不足", null)
            }
            prize.addProperty("quantity", prize.get("quantity").asInt - count)
            redeemed[id] = (redeemed[id] ?: 0) + count
            user.addProperty("points", user.get("points").asInt - points)
            if (points > 0) pointsLog("兑换" + prize.get("name").asString, -points)
            repeat(count) { win(prize, machineId, zone.get("source_type").asInt, zone.get("name").asString, 0) }
            ok(JsonObject())
        }
        kind == "redeem" && part == "/count" -> ok(JsonObject().apply { addProperty("count", if (me) redeemed[id] ?: 0 else 0) })
        kind == "detail" && part == "/rule/progress" -> ok(JsonObject().apply { add("rule_progresses", progress) })
        kind == "detail" && part.isEmpty() -> ok(JsonObject().apply {
            add("prize", prize)
            add("machine_name", machine(machineId)?.getAsJsonObject("machine")?.get("title"))
            add("products", JsonArray().apply {
                products.forEach { p -> add(p.deepCopy().apply { addProperty("exist", get("id").asLong in held) }) }
            })
        })
        else -> envelope(404, "no stand-in answer for ${call.method} ${call.path}", null)
    }
}

private fun BackendStandIn.modelData(): JsonObject = data("models")!!.asJsonObject

/** The exchange products (models.json's level and prize id) with their prize as prizes.json holds it now. */
private fun BackendStandIn.exchangeProducts(): List<Pair<Int, JsonElement>> = modelData().getAsJsonArray("exchange_products").map { it.asJsonObject }
    .mapNotNull { p -> pointsPrize(p.get("id").asString)?.let { p.get("level").asInt to it.get("product") } }

private fun BackendStandIn.models(): ModelState = state("models") { ModelState(modelData()) }

private fun BackendStandIn.modelCall(call: Call, page: Int): MockResponse {
    val path = call.path
    val modelState = models()
    val req = call.json
    return when {
        call.method == "GET" && path.startsWith("/v1/bradeLia/swap/machine/") ->
            ok(JsonObject().apply { add("products", if (page <= 1) swapList(path.substringAfterLast('/').toLong()) else JsonArray()) })
        call.method == "GET" && path == "/v1/bradeLia/swap/out" -> ok(JsonObject().apply { add("products", swapOutItems()) })
        call.method == "GET" && path.startsWith("/v1/bradeLia/swap/cabinet/") -> swapTerms(path.substringAfterLast('/').toLong())
        call.method == "POST" && path == "/v1/bradeLia/swap" -> publishSwap(req, false)
        call.method == "PUT" && path == "/v1/bradeLia/swap" -> publishSwap(req, true)
        call.method == "DELETE" && path.matches(Regex("/v1/bradeLia/swap/\\d+")) -> cancelSwap(path.substringAfterLast('/').toLong())
        call.method == "GET" && path == "/v1/bradeLia/swap/users" -> {
            val productId = call.url.queryParameter("product_id")?.toLongOrNull()
            val userId = call.url.queryParameter("user_id")?.toLongOrNull()
            ok(JsonObject().apply {
                add("users", JsonArray().apply {
                    modelState.offers.filter { it.get("product_id").asLong == productId && (userId == null || it.getAsJsonObject("user").get("id").asLong == userId) }
                        .forEach { offer ->
                            add(JsonObject().apply {
                                add("user", offer.get("user"))
                                add("deal_id", offer.get("cabinet_id"))
                                add("product_id", offer.get("product_id"))
                            })
                        }
                })
            })
        }
        call.method == "POST" && path == "/v1/bradeLia/swap/trading" -> tradeSwap(req)
        call.method == "GET" && path == "/v1/noob/machine" -> ok(noobMachine())
        call.method == "GET" && path == "/v1/noob/machine/tasks" -> ok(modelData().get("noob_tasks"))
        call.method == "POST" && path == "/v1/noob/machine/play" -> playNoobMachine()
        call.method == "POST" -> {
            // a pay order (VIP, an order's payment, opening a box): the payment SDK stand-ins leave it unpaid
            val tradeNo = "model-${modelState.orders.size + 1}"
            modelState.orders[tradeNo] = path
            ok(JsonObject().apply {
                addProperty("trade_no", tradeNo)
                addProperty("kind", path.substringAfterLast('/'))
                addProperty("body", "order=$tradeNo")
                addProperty("tn", tradeNo)
            })
        }
        else -> envelope(404, "no stand-in answer for ${call.method} $path", null)
    }
}

/** The catalogue's product [productId] of machine [sourceId]. */
private fun BackendStandIn.machineProduct(sourceId: Long, productId: Long): JsonObject? =
    machine(sourceId)?.getAsJsonArray("products")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asLong == productId }

/** The swaps on offer for a machine: other users' (their product as the catalogue names it) and the user's own cabinet items of that machine. */
private fun BackendStandIn.swapList(sourceId: Long): JsonArray = JsonArray().apply {
    models().offers.filter { it.get("source_id").asLong == sourceId }.forEach { offer ->
        val product = machineProduct(sourceId, offer.get("product_id").asLong) ?: return@forEach
        add(JsonObject().apply {
            listOf("product_id", "source_type", "cabinet_id").forEach { add(it, offer.get(it)) }
            add("product_name", product.get("name"))
            add("title", product.get("name"))
            add("image", product.get("image"))
        })
    }
    models().swaps.keys.mapNotNull { cabinetItem(it) }.filter { it.get("box_id")?.asLong == sourceId }.forEach { add(swapProduct(it)) }
}

private fun swapProduct(item: JsonObject) = JsonObject().apply {
    addProperty("cabinet_id", item.get("id").asLong)
    addProperty("product_id", item.get("product_id")?.asLong ?: 0L)
    add("product_name", item.get("name"))
    add("title", item.get("title") ?: item.get("name"))
    add("image", item.get("image"))
    add("source_type", item.get("source_type"))
}

/** The user's cabinet items that are neither on swap nor on consignment. */
private fun BackendStandIn.swapOutItems(): JsonArray = JsonArray().apply {
    cabinet.map { it.asJsonObject }.filter { it.get("id").asLong !in models().swaps && it.get("id").asLong !in consignments }.forEach { add(swapProduct(it)) }
}

private fun BackendStandIn.swapTerms(cabinetId: Long): MockResponse {
    val item = cabinetItem(cabinetId) ?: return envelope(404, "商品不存在", null)
    val terms = modelData().getAsJsonObject("swap_terms").deepCopy()
    terms.add("image", item.get("image"))
    terms.add("product_name", item.get("name"))
    val sourceId = item.get("box_id")?.asLong ?: 0L
    terms.add("wished_product", JsonArray().apply {
        models().swaps[cabinetId]?.mapNotNull { machineProduct(sourceId, it) }?.forEach { product ->
            add(JsonObject().apply {
                add("product_id", product.get("id"))
                add("name", product.get("name"))
                add("image", product.get("image"))
                addProperty("source_id", sourceId)
            })
        }
    })
    return ok(terms)
}

/** Puts a cabinet item on swap for the wished products (its cost in points is taken once), or changes the wishes of one on swap. */
private fun BackendStandIn.publishSwap(req: JsonObject?, modify: Boolean): MockResponse {
    val id = req?.get("id")?.takeIf { it.isJsonPrimitive }?.asLong
    val item = id?.let { cabinetItem(it) } ?: return envelope(404, "商品不存在", null)
    val wishes = req.getAsJsonArray("wish_ids")?.map(JsonElement::getAsLong).orEmpty()
    if (wishes.isEmpty()) return envelope(0, "请选择想要交换的商品", null)
    val swaps = models().swaps
    if (modify && id !in swaps) return envelope(0, "该商品未在交换中", null)
    if (!modify) {
        if (id in swaps) return envelope(0, "该商品已在交换中", null)
        val cost = modelData().getAsJsonObject("swap_terms").get("use_point").asInt
        val points = user.get("points").asInt
        if (points < cost) return envelope(0, "小饼干不足", null)
        user.addProperty("points", points - cost)
        pointsLog("发布交换", -cost)
    }
    swaps[id] = wishes
    item.addProperty("state", 7)
    return ok(JsonObject())
}

/** Takes back the swap of a cabinet item on swap; the item is kept again. */
private fun BackendStandIn.cancelSwap(cabinetId: Long): MockResponse {
    val item = cabinetItem(cabinetId) ?: return envelope(404, "商品不存在", null)
    if (models().swaps.remove(cabinetId) == null) return envelope(0, "该商品未在交换中", null)
    item.addProperty("state", 0)
    return ok(null)
}

/** The user's cabinet item (id) goes to the user of the swap (wish_ids[0], that user's cabinet item), whose product comes to the cabinet. */
private fun BackendStandIn.tradeSwap(req: JsonObject?): MockResponse {
    val mine = req?.get("id")?.takeIf { it.isJsonPrimitive }?.asLong?.let { cabinetItem(it) } ?: return envelope(404, "商品不存在", null)
    val dealId = req.getAsJsonArray("wish_ids")?.firstOrNull()?.asLong
    val offer = models().offers.firstOrNull { it.get("cabinet_id").asLong == dealId } ?: return envelope(0, "该交换已结束", null)
    val sourceId = offer.get("source_id").asLong
    val product = machineProduct(sourceId, offer.get("product_id").asLong) ?: return envelope(0, "该交换已结束", null)
    models().offers.remove(offer)
    cabinet.remove(mine)
    win(product, sourceId, offer.get("source_type").asInt, machine(sourceId)!!.getAsJsonObject("machine").get("title").asString, 0L)
    return ok(JsonObject())
}

private fun BackendStandIn.noobMachine(): JsonObject = modelData().getAsJsonObject("noob_machine").deepCopy().apply {
    getAsJsonObject("free_machine").addProperty("draw_times", models().draws)
}

/** A draw costs the machine's consume_amount of 光环; its prize (points) goes to the user. */
private fun BackendStandIn.playNoobMachine(): MockResponse {
    val modelState = models()
    val cost = modelData().getAsJsonObject("noob_machine").getAsJsonObject("free_machine").get("consume_amount").asInt
    if (modelState.fragments < cost) return envelope(0, "光环不足", null)
    val prizes = modelData().getAsJsonArray("noob_prizes")
    val prize = prizes[modelState.draws % prizes.size()].asJsonObject
    modelState.fragments -= cost
    modelState.draws++
    user.addProperty("points", user.get("points").asInt + prize.get("points").asInt)
    return ok(JsonObject().apply {
        add("prize", JsonObject().apply {
            addProperty("title", "恭喜获得")
            add("items", JsonArray().apply { add(JsonObject().apply { add("type", prize.get("type")); add("value", prize.get("value")) }) })
        })
    })
}

/** The post-sale products of a machine: the cabinet items of that machine on consignment, then other machines (the user's likes only to the user's own requests, [mine]). */
private fun BackendStandIn.postSaleProducts(sourceId: Long, page: Int, mine: Boolean): JsonObject = JsonObject().apply {
    add("products", JsonArray().apply {
        if (page <= 1) consignments.forEach { (id, price) ->
            val item = cabinetItem(id)?.takeIf { it.get("box_id")?.asLong == sourceId } ?: return@forEach
            add(JsonObject().apply {
                add("product_name", item.get("name"))
                add("image", item.get("image"))
                addProperty("selling_price", price)
                addProperty("source_id", sourceId)
                add("source_type", item.get("source_type"))
                addProperty("product_id", item.get("product_id")?.asLong ?: 0L)
                addProperty("favorite", 0)
            })
        }
    })
    add("machines", JsonArray().apply {
        if (page <= 1) modelData().getAsJsonArray("post_sale_machines").mapNotNull { machine(it.asLong) }.forEach { add(machineView(it, mine)) }
    })
}

/** The pay orders placed through this part (VIP, an order's payment, opening a box): trade number -> path. */
val BackendStandIn.modelOrders: Map<String, String>
    get() = synchronized(this) { HashMap(models().orders) }

/** The user's cabinet items on swap: cabinet id -> wished product ids. */
val BackendStandIn.swaps: Map<Long, List<Long>>
    get() = synchronized(this) { HashMap(models().swaps) }

/** The user's 光环 and the draws made on the new-user machine. */
val BackendStandIn.noobFragments: Int
    get() = synchronized(this) { models().fragments }

/** The names of the user's cabinet items. */
val BackendStandIn.cabinetNames: List<String>
    get() = synchronized(this) { cabinet.map { it.asJsonObject.get("name")?.asString ?: "" } }
