/*
 * Part of the backend stand-in (see BackendStandIn): the answers for repick cards (重抽卡).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** What the repick part keeps: the user's repick cards (server/repick.json's records), each used once. */
internal class RepickState(standIn: BackendStandIn) {
    val config: JsonObject = standIn.data("repick")!!.asJsonObject.getAsJsonObject("config")
    val records: MutableList<JsonObject> = standIn.data("repick")!!.asJsonObject.getAsJsonArray("records").map { it.asJsonObject }.toMutableList()
}

internal val BackendStandIn.repick: RepickState get() = state("repick") { RepickState(this) }

internal fun BackendStandIn.repickAnswers(call: Call): MockResponse? {
    if (!call.path.startsWith("/v1/repick/")) return null
    if (!loggedIn(call.request)) return envelope(401, "请先登录", null)
    val firstPage = (call.url.queryParameter("page")?.toIntOrNull() ?: 0) == 0
    return when (call.path.removePrefix("/v1/repick/")) {
        "config" -> ok(JsonObject().apply { add("config", repickConfig()) })
        "records" -> ok(JsonObject().apply {
            add("records", JsonArray().apply { if (firstPage) repick.records.forEach { add(it) } })
        })
        "cabinets" -> ok(JsonObject().apply {
            add("re_pick", repickConfig())
            add("cabinets", JsonArray().apply {
                if (firstPage) cabinet.map { it.asJsonObject }.filter { drawPool(it) != null }.forEach { add(it) }
            })
        })
        "use" -> if (call.method == "POST") useRepick(call.json) else null
        else -> null
    }
}

/** The card's config with the number of cards the user holds. */
private fun BackendStandIn.repickConfig() = repick.config.deepCopy().apply { addProperty("quantity", repick.records.size) }

/**
 * The catalogue's products a cabinet item may be redrawn from, with the field holding each one's stock:
 * those of its yifan box (source_type 4) or gacha machine (1); null for other items.
 */
private fun BackendStandIn.drawPool(item: JsonObject): Pair<List<JsonObject>, String>? {
    val source = item.get("source_id")?.asLong
    return when (item.get("source_type")?.asInt) {
        4 -> box(source)?.let { b -> b.getAsJsonArray("products").map { it.asJsonObject } to "quantity" }
        1 -> machine(source)?.takeIf { !isShop(it) }?.let { m -> m.getAsJsonArray("products").map { it.asJsonObject } to "stock" }
        else -> null
    }
}

/**
 * A repick card redraws a cabinet item: the item's product goes back to its box or machine, the next
 * other product there with stock left is drawn into the cabinet in its place; the card is used up.
 */
private fun BackendStandIn.useRepick(req: JsonObject?): MockResponse {
    val card = repick.records.firstOrNull() ?: return envelope(0, "没有可用的重抽卡", null)
    val item = cabinetItem(req?.get("cabinet_id")?.asLong) ?: return envelope(404, "商品不存在", null)
    val (products, stock) = drawPool(item) ?: return envelope(0, "该商品不可重抽", null)
    val at = products.indexOfFirst { it.get("id").asLong == item.get("product_id")?.asLong }
    val product = (1 until products.size).map { products[(at + it + products.size) % products.size] }
        .firstOrNull { it.get(stock).asInt > 0 } ?: return envelope(0, "没有可重抽的商品", null)
    repick.records.remove(card)
    products.getOrNull(at)?.let { it.addProperty(stock, it.get(stock).asInt + 1) }
    product.addProperty(stock, product.get(stock).asInt - 1)
    cabinet.remove(item)
    val drawn = win(product, item.get("source_id").asLong, item.get("source_type").asInt, item.get("source")?.asString ?: "", item.get("price")?.asLong ?: 0L)
    return ok(JsonObject().apply {
        add("result", JsonArray().apply { add(drawn) })
        addProperty("simple_tips", "重抽成功")
    })
}

/** The names of the items in the user's cabinet, in order. */
internal fun BackendStandIn.cabinetNames(): List<String> = synchronized(this) { cabinet.map { it.asJsonObject.get("name").asString } }
