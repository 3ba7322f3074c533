/*
 * Part of the backend stand-in (see BackendStandIn): the answers for prize-box lists, mystical machines, blind boxes, presale balance, coupons.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * What the box part keeps: the blind boxes' cells (who holds them, what each hides, the tips given),
 * the user's function cards, the presale payments made for an outside payment app, the coupons used up.
 */
internal class BoxState(standIn: BackendStandIn) {
    /** The blind-box machines (the catalogue's "manghe"), each with its box's cells. */
    val machines: List<JsonObject> = standIn.catalogue.getAsJsonArray("manghe").map { it.asJsonObject }

    /** Cells taken by the user (cell id → the box id). */
    val held = HashMap<Long, Long>()

    /** The boxes whose queue the user is in: from taking a cell until quitting without keeping the place. */
    val queued = HashSet<Long>()

    /** Tips given for a cell (cell id → the products ruled out), and the display cards used on it. */
    val tips = HashMap<Long, JsonArray>()
    val displayed = HashMap<Long, Long>()

    /** The user's function cards by kind (1 tip card, 2 display card). */
    val cards = hashMapOf(1 to 2, 2 to 1)

    /** Presale payments made for an outside payment app, until a completion settles them: trade number → cabinet id. */
    val unpaidPreorders = LinkedHashMap<String, Long>()
    var preorders = 0

    /** A commit-order pay list the server offers instead of the one in GET_v1_configs.json, when set. */
    var commitOrderPayList: JsonArray? = null

    /** The ids of the coupons a purchase used up. */
    val usedCoupons = HashSet<Long>()
}

internal val BackendStandIn.box: BoxState get() = state("box") { BoxState(this) }

internal fun BackendStandIn.boxAnswers(call: Call): MockResponse? {
    val path = call.path
    val parts = path.split('/')
    return when {
        path == "/v2/yifan/list" -> ok(JsonObject().apply { add("boxes", yifanBoxes(call)) })
        path == "/v1/yifan/hot/list" -> ok(JsonObject().apply { add("hots", hotIds(call)) })
        path == "/v1/mystical/machines" -> mysticalMachines(call)
        path == "/v1/configs" && box.commitOrderPayList != null ->
            ok(data("GET_v1_configs")!!.asJsonObject.apply { add("commitOrderPayList", box.commitOrderPayList) })
        // presale balance (补款)
        path.matches(Regex("/v1/cabinet/\\d+/detail")) -> needLogin(call) { presaleDetail(parts[3].toLong()) }
        path.matches(Regex("/v1/cabinet/\\d+/complete/coupon")) -> ok(JsonObject().apply { add("coupons", JsonArray()) })
        call.method == "POST" && path.matches(Regex("/v1/cabinet/\\d+/complete")) -> needLogin(call) { completePresale(parts[3].toLong()) }
        call.method == "POST" && path.matches(Regex("/v1/direct/pay/preorder/\\d+/app/[a-z-]+")) -> needLogin(call) { presaleOrder(parts[5].toLong(), parts[7]) }
        // coupons: the user's coupons (a price settled with the chosen one: settledWithCoupon)
        path == "/v1/me/coupons" && loggedIn(call.request) -> ok(JsonObject().apply { add("coupons", JsonArray().apply { coupons().forEach { add(it) } }) })
        // blind boxes (盲盒)
        path.startsWith("/v1/manghe/") -> needLogin(call) { manghe(call, parts) }
        path == "/v1/function/card/rights" -> cardRights(call.url.queryParameter("kind")?.toIntOrNull() ?: 0)
        path == "/v1/function/card/me" -> needLogin(call) { myCards(call.url.queryParameter("page")?.toIntOrNull() ?: 0) }
        else -> null
    }
}

private fun BackendStandIn.needLogin(call: Call, answer: () -> MockResponse) =
    if (loggedIn(call.request)) answer() else envelope(401, "请先登录", null)

// ---- prize-box lists ----

private fun JsonObject.tags(): List<String> = getAsJsonArray("tag")?.map { it.asString } ?: emptyList()

private fun JsonObject.flag(name: String) = get(name)?.asBoolean == true

/**
 * The boxes a list asks for: a tag (tag, sTag or the list's title) that some box carries keeps the
 * boxes carrying it; isLuckySpecial=1 keeps the energy-only boxes, is_infinite=1 the endless ones.
 * One page holds all; later pages are empty.
 */
private fun BackendStandIn.yifanBoxes(call: Call): JsonArray {
    val url = call.url
    var boxes = this.boxes
    val known = boxes.flatMap { it.tags() }.toSet()
    for (key in listOf("tag", "sTag", "title")) {
        val tag = url.queryParameter(key)?.takeIf { it in known } ?: continue
        boxes = boxes.filter { tag in it.tags() }
    }
    if (url.queryParameter("isLuckySpecial") == "1") boxes = boxes.filter { it.flag("is_lucky_special") }
    if (url.queryParameter("is_infinite") == "1") boxes = boxes.filter { it.flag("is_infinite") }
    if ((url.queryParameter("page")?.toIntOrNull() ?: 0) > 0) boxes = emptyList()
    return JsonArray().apply { boxes.forEach { add(it) } }
}

/** The hot boxes' ids, pageSize a page. */
private fun BackendStandIn.hotIds(call: Call): JsonArray {
    val page = call.url.queryParameter("page")?.toIntOrNull() ?: 0
    val size = call.url.queryParameter("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
    val hot = boxes.filter { it.flag("is_hot") }.map { it.get("id").asLong }
    return JsonArray().apply { hot.drop(page * size).take(size).forEach { add(it) } }
}

/** The mystical machines (server/mystical.json) with their products; one page holds all. */
private fun BackendStandIn.mysticalMachines(call: Call): MockResponse {
    val all = data("mystical")!!.asJsonObject
    if ((call.url.queryParameter("page")?.toIntOrNull() ?: 0) == 0) return ok(all)
    return ok(JsonObject().apply { add("machines", JsonArray()); add("products", JsonArray()) })
}

// ---- presale balance (补款) ----

/** A presale item the user bought earlier (its deposit paid): in the cabinet, its balance still due. */
internal fun BackendStandIn.addPresaleItem(title: String, price: Long, paid: Long): Long = synchronized(this) {
    val item = JsonObject().apply {
        addProperty("id", nextCabinetId++)
        addProperty("name", title)
        addProperty("title", title)
        addProperty("level_name", "预售")
        addProperty("level_color", "#FF6B6B")
        addProperty("image", "")
        addProperty("source_type", 2)
        addProperty("source_id", 801)
        // state 4: a presale item whose balance is due
        addProperty("state", 4)
        addProperty("sellable", false)
        addProperty("isCanFillMoney", true)
        addProperty("cost", paid)
        add("payment", JsonObject().apply {
            addProperty("price", price)
            addProperty("cost", paid)
            addProperty("payment_due", price - paid)
            addProperty("worth", 0)
        })
    }
    cabinet.add(item)
    item.get("id").asLong
}

/** Sets the pay channels the server offers for commit-order payments ("账户余额", "支付宝", ...), none preselected. */
internal fun BackendStandIn.offerCommitOrderPay(vararg names: String) = synchronized(this) {
    box.commitOrderPayList = JsonArray().apply {
        names.forEach { name ->
            add(JsonObject().apply {
                addProperty("payName", name)
                addProperty("paySelected", false)
                addProperty("isEnable", true)
                addProperty("isClick", true)
            })
        }
    }
}

/** The balance still due on cabinet item [id] (fen); 0 once paid. */
internal fun BackendStandIn.presaleDue(id: Long): Int = synchronized(this) {
    cabinetItem(id)?.getAsJsonObject("payment")?.get("payment_due")?.asInt ?: 0
}

private fun BackendStandIn.presaleItem(id: Long) = cabinetItem(id)?.takeIf { it.flag("isCanFillMoney") }

private fun BackendStandIn.presaleDetail(id: Long): MockResponse {
    val item = cabinetItem(id) ?: return envelope(404, "商品不存在", null)
    val payment = item.getAsJsonObject("payment") ?: JsonObject()
    return ok(JsonObject().apply {
        addProperty("id", id)
        addProperty("title", item.get("title")?.asString ?: item.get("name")?.asString)
        addProperty("image", item.get("image")?.asString ?: "")
        addProperty("allow_coupon", false)
        addProperty("price", payment.get("price")?.asLong ?: 0L)
        addProperty("cost", payment.get("cost")?.asLong ?: 0L)
        addProperty("payment_due", payment.get("payment_due")?.asInt ?: 0)
    })
}

/** An order for an outside payment app: paid when the payment SDK stand-in answers it paid (paidOutside). */
private fun BackendStandIn.presaleOrder(id: Long, channel: String): MockResponse {
    presaleItem(id) ?: return envelope(0, "该商品无需补款", null)
    val trade = "P" + (7000 + box.preorders++)
    box.unpaidPreorders[trade] = id
    return ok(JsonObject().apply {
        addProperty("trade_no", trade)
        addProperty("kind", channel)
        addProperty("body", "trade_no=$trade&subject=preorder/$id")
        addProperty("tn", trade)
    })
}

/** Completes the presale: after an outside order for the item whose payment answered, as it answered (unpaid: refused); otherwise the balance pays what is due. */
private fun BackendStandIn.completePresale(id: Long): MockResponse {
    val item = presaleItem(id) ?: return envelope(0, "该商品无需补款", null)
    val paid = box.unpaidPreorders.filterValues { it == id }.keys.mapNotNull { paidOutside(it) }.lastOrNull()
    if (paid == false) {
        box.unpaidPreorders.entries.removeIf { it.value == id }
        return envelope(0, "订单未支付", null)
    }
    val payment = item.getAsJsonObject("payment")
    val due = payment.get("payment_due").asLong
    val gold = user.get("gold").asLong
    if (paid == null && due > gold) return envelope(0, "余额不足", null)
    if (paid == null) user.addProperty("gold", gold - due)
    payment.addProperty("cost", payment.get("price").asLong)
    payment.addProperty("payment_due", 0)
    item.addProperty("cost", payment.get("price").asLong)
    item.addProperty("isCanFillMoney", false)
    item.addProperty("isReady", true)
    return envelope(1, "ok", JsonObject())
}

// ---- coupons ----

/** The user's coupons (coupons.json) not used up. */
internal fun BackendStandIn.coupons() = data("coupons")!!.asJsonObject.getAsJsonArray("coupons").map { it.asJsonObject }.filter { it.get("id").asLong !in box.usedCoupons }

/**
 * The price settled by POST /v1/cart/settlement/{id} (BackendStandIn.settle), less the chosen coupon's
 * deduct when the price reaches its condition; the price itself when no coupon is chosen.
 */
internal fun BackendStandIn.settledWithCoupon(price: Long, req: JsonObject?): MockResponse {
    val couponId = req?.get("selectCoupon")?.takeIf { !it.isJsonNull }?.asLong
        ?: return ok(JsonObject().apply { addProperty("real_cost", price) })
    val (coupon, refusal) = couponFor(couponId, price)
    return refusal ?: ok(JsonObject().apply {
        addProperty("real_cost", price - coupon!!.get("deduct").asLong)
        add("couponDetail", coupon)
    })
}

/** The user's coupon [id] on a [price]: the coupon, or the refusal when the user holds no such coupon or the price is under its condition. */
internal fun BackendStandIn.couponFor(id: Long, price: Long): Pair<JsonObject?, MockResponse?> {
    val coupon = coupons().firstOrNull { it.get("id").asLong == id } ?: return null to envelope(0, "优惠券不存在", null)
    return if (coupon.get("condition").asLong > price) null to envelope(0, "未达到可使用额度", null) else coupon to null
}

// ---- blind boxes (盲盒) ----

private fun BoxState.machine(id: Long) = machines.firstOrNull { it.get("id").asLong == id }

private fun BoxState.machineOfBox(boxId: Long) = machines.firstOrNull { it.get("box_id").asLong == boxId }

private fun BoxState.cellOf(cellId: Long): Pair<JsonObject, JsonObject>? {
    for (m in machines) {
        m.getAsJsonArray("cell").map { it.asJsonObject }.firstOrNull { it.get("id").asLong == cellId }?.let { return m to it }
    }
    return null
}

/** The product a cell hides (its "hides" field names it). */
private fun hidden(machine: JsonObject, cell: JsonObject): JsonObject =
    machine.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("product_id").asLong == cell.get("hides").asLong }

/** A blind-box machine as the app reads it: the cells without what they hide. */
private fun mangheView(machine: JsonObject) = machine.deepCopy().apply {
    remove("products")
    add("cell", JsonArray().apply {
        machine.getAsJsonArray("cell").forEach { c -> add(c.asJsonObject.deepCopy().apply { remove("hides") }) }
    })
}

private fun BackendStandIn.manghe(call: Call, parts: List<String>): MockResponse {
    val boxState = box
    val post = call.method == "POST"
    return when {
        // /v1/manghe/{id}, /v1/manghe/{id}/change, /v1/manghe/{id}/products
        parts[3].all { it.isDigit() } -> {
            val machine = boxState.machine(parts[3].toLong()) ?: return envelope(404, "盒机不存在", null)
            if (parts.getOrNull(4) == "products") {
                val owned = cabinet.map { it.asJsonObject }.filter { it.get("source_type")?.asInt == 16 }.map { it.get("product_id")?.asLong }
                ok(JsonObject().apply {
                    addProperty("machine_name", machine.get("name").asString)
                    add("products", JsonArray().apply {
                        machine.getAsJsonArray("products").forEach { p ->
                            add(JsonObject().apply {
                                addProperty("id", p.asJsonObject.get("product_id").asLong)
                                addProperty("name", p.asJsonObject.get("name").asString)
                                addProperty("exist", p.asJsonObject.get("product_id").asLong in owned)
                            })
                        }
                    })
                })
            } else ok(JsonObject().apply { add("machine", mangheView(machine)); add("tips_rule", JsonObject()) })
        }
        parts[3] == "box" -> {
            val boxId = parts[4].toLong()
            val machine = boxState.machineOfBox(boxId) ?: return envelope(404, "盒子不存在", null)
            when (parts.getOrNull(5)) {
                "products" -> ok(JsonObject().apply {
                    add("products", JsonArray().apply { machine.getAsJsonArray("products").forEach { add(it.asJsonObject.deepCopy()) } })
                })
                "select" -> takeCell(machine, boxId, call.url.queryParameter("cell_id")?.toLongOrNull())
                "switch" -> {
                    call.url.queryParameter("cell_id")?.toLongOrNull()?.let { boxState.held.remove(it) }
                    takeCell(machine, boxId, null)
                }
                "queue" -> if (boxId in boxState.queued) envelope(1, "ok", JsonObject()) else envelope(0, "您已被移出队列", null)
                "quit" -> {
                    call.url.queryParameter("cell_id")?.toLongOrNull()?.let { boxState.held.remove(it) }
                    if (call.url.queryParameter("keep_queue") != "true") boxState.queued.remove(boxId)
                    envelope(1, "ok", JsonObject())
                }
                else -> envelope(404, "no stand-in answer", null)
            }
        }
        parts[3] == "cell" -> {
            val cellId = parts[4].toLong()
            val (machine, cell) = boxState.cellOf(cellId) ?: return envelope(404, "盒子不存在", null)
            val given = boxState.tips.getOrPut(cellId) { JsonArray() }
            val tipTimes = machine.get("tips_times")?.asInt ?: 0
            when {
                parts.getOrNull(5) == "tips" && !post -> ok(JsonObject().apply {
                    add("tips", given)
                    addProperty("tips_lave_times", tipTimes - given.count { it.asJsonObject.get("compare").asInt == 2 })
                    addProperty("display_lave_times", if (cellId in boxState.displayed) 0 else 1)
                })
                parts.getOrNull(5) == "shake" -> envelope(1, "ok", JsonObject())
                parts.getOrNull(5) == "tips" && parts.getOrNull(6) == "card" -> useCard(1, cellId) {
                    if (given.count { it.asJsonObject.get("compare").asInt == 2 } >= tipTimes) return envelope(0, "此盒提示卡次数已用尽", null)
                    val ruledOut = given.map { it.asJsonObject.get("product_id").asLong }
                    val product = machine.getAsJsonArray("products").map { it.asJsonObject.get("product_id").asLong }
                        .firstOrNull { it != cell.get("hides").asLong && it !in ruledOut } ?: 0L
                    if (product != 0L) given.add(JsonObject().apply { addProperty("product_id", product); addProperty("compare", 2); addProperty("kind", 1) })
                    product
                }
                parts.getOrNull(5) == "display" -> useCard(2, cellId) {
                    if (cellId in boxState.displayed) return envelope(0, "此盒已使用过显示卡", null)
                    val product = cell.get("hides").asLong
                    boxState.displayed[cellId] = product
                    given.add(JsonObject().apply { addProperty("product_id", product); addProperty("compare", 1); addProperty("kind", 2) })
                    product
                }
                parts.getOrNull(5) == "buy" -> buyCell(machine, cell, call.url.queryParameter("pay_type"))
                else -> envelope(404, "no stand-in answer", null)
            }
        }
        else -> envelope(404, "no stand-in answer", null)
    }
}

/** The blind-box cells the user holds now. */
internal fun BackendStandIn.heldCells(): List<Long> = synchronized(this) { box.held.keys.toList() }

/** The name of the item last put in the cabinet. */
internal fun BackendStandIn.lastCabinetItemName(): String = synchronized(this) { cabinet.last().asJsonObject.get("name").asString }

/** Takes [cellId] of the box, or the first free cell; a cell sold or held by someone else can't be had. */
private fun BackendStandIn.takeCell(machine: JsonObject, boxId: Long, cellId: Long?): MockResponse {
    val cells = machine.getAsJsonArray("cell").map { it.asJsonObject }
    val free = cells.filter { it.get("status").asInt == 0 && it.get("user") == null }
    val cell = if (cellId != null) cells.firstOrNull { it.get("id").asLong == cellId } else free.firstOrNull { it.get("id").asLong !in box.held }
    if (cell == null || cell !in free) return envelope(0, "此盒已被别人选走", null)
    val id = cell.get("id").asLong
    box.held[id] = boxId
    box.queued.add(boxId)
    val hides = cell.get("hides").asLong
    return ok(JsonObject().apply {
        addProperty("id", id)
        addProperty("is_last", free.size == 1)
        // the products this cell does not hide: what a shake may rule out
        add("ids", JsonArray().apply {
            machine.getAsJsonArray("products").map { it.asJsonObject.get("product_id").asLong }.filter { it != hides }.forEach { add(it) }
        })
        addProperty("expire", 180)
    })
}

/** A card of [kind] used on a cell: one card fewer; answers the product it names. */
private inline fun BackendStandIn.useCard(kind: Int, cellId: Long, use: () -> Long): MockResponse {
    val left = box.cards[kind] ?: 0
    if (left <= 0) return envelope(0, "卡片不足", null)
    if (cellId !in box.held) return envelope(0, "请先选盒", null)
    val product = use()
    box.cards[kind] = left - 1
    return ok(JsonObject().apply { addProperty("id", product) })
}

private fun cardName(kind: Int) = if (kind == 1) "提示卡" else "显示卡"

private fun cardTips(kind: Int) = if (kind == 1) "提示卡：排除一款不在盒中的玩具" else "显示卡：直接显示盒中的玩具"

private fun BackendStandIn.cardRights(kind: Int): MockResponse = ok(JsonObject().apply {
    add("rights", JsonArray().apply {
        repeat(box.cards[kind] ?: 0) {
            add(JsonObject().apply { addProperty("name", cardName(kind)); addProperty("expired_at", 4102444800L) })
        }
    })
    addProperty("tips", cardTips(kind))
})

/** The user's function cards (功能卡): each kind held, with how many are left; the first page (1) holds all. */
private fun BackendStandIn.myCards(page: Int): MockResponse = ok(JsonObject().apply {
    add("cards", JsonArray().apply {
        if (page <= 1) box.cards.filterValues { it > 0 }.toSortedMap().forEach { (kind, left) ->
            add(JsonObject().apply {
                addProperty("kind", kind); addProperty("name", cardName(kind)); addProperty("quantity", left)
                addProperty("description", cardTips(kind)); addProperty("image", "")
            })
        }
    })
})

/** Buys the held cell from the balance: the cell is sold, its product goes to the cabinet (source type 16). */
private fun BackendStandIn.buyCell(machine: JsonObject, cell: JsonObject, payType: String?): MockResponse {
    val id = cell.get("id").asLong
    if (id !in box.held) return envelope(0, "请先选盒", null)
    if (payType != "gold") return envelope(0, "订单未支付", null)
    val price = machine.get("price").asLong
    pay(price, 0L, 1, "pay-direct")?.let { return it }
    box.held.remove(id)
    cell.addProperty("status", 2)
    val product = hidden(machine, cell)
    win(product.deepCopy().apply { add("id", product.get("product_id")) }, machine.get("id").asLong, 16, machine.get("name").asString, price)
    return ok(JsonObject().apply {
        addProperty("price", price)
        add("result", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", product.get("product_id").asLong)
                addProperty("name", product.get("name").asString)
                addProperty("image", product.get("image")?.asString ?: "")
                add("rarity", product.get("rarity"))
            })
        })
        addProperty("simple_tips", "已放入玩具柜")
    })
}
