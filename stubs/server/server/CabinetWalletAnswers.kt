/*
 * Part of the backend stand-in (see BackendStandIn): the answers for cabinet search, one-tap fusion, other users' stores, recharge cards, the H5 bridge, achievements, commission.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

internal fun BackendStandIn.cabinetWalletAnswers(call: Call): MockResponse? {
    val path = call.path
    val mine = path.startsWith("/v1/me/share/") || path.startsWith("/v1/me/pay/cards") || path == "/v1/cabinet/search" ||
        path == "/v1/fusion/auto" || path == "/v1/openPlatform/userInfo" || path == "/v1/regulation/portal" ||
        (path.matches(Regex("/v1/task/\\d+/receive")) && call.url.queryParameter("type") == "7") ||
        (path == "/v1/fleaMarket/shop" && call.url.queryParameter("user_id") != null)
    if (!mine) return null
    if (!loggedIn(call.request) && path != "/v1/fleaMarket/shop") return envelope(401, "请先登录", null)
    val state = state("cabwallet") { CabinetWalletState(this) }
    val page = call.url.queryParameter("page")?.toIntOrNull() ?: 0
    return when {
        path == "/v1/cabinet/search" -> ok(state.searchCabinet(call.url.queryParameter("q") ?: "", page))
        path == "/v1/fusion/auto" -> ok(state.autoFusion(call.json?.get("preview")?.asBoolean ?: true))
        path == "/v1/fleaMarket/shop" -> ok(state.userShop(call.url.queryParameter("user_id")!!.toLong()))
        path == "/v1/me/pay/cards" -> ok(state.cards(page))
        path == "/v1/me/pay/cards/detail" -> ok(state.cardUses(call.url.queryParameter("id")?.toLongOrNull(), page))
        path == "/v1/openPlatform/userInfo" -> ok(JsonObject().apply {
            addProperty("app_id", call.url.queryParameter("app_id"))
            addProperty("open_id", "open-" + user.get("id").asString)
            add("nickname", user.get("nickname"))
            add("avatar", user.get("image"))
        })
        path == "/v1/regulation/portal" -> ok(state.achievements)
        path.startsWith("/v1/task/") -> state.receiveAchievement(path.split('/')[3].toInt())
        path == "/v1/me/share/index/new" -> ok(state.shareIndex())
        path == "/v1/me/share/redeem" && call.method == "POST" -> state.redeem(call.json?.get("amount")?.asLong ?: 0L)
        path == "/v1/me/share/redeem" -> ok(JsonObject().apply {
            addProperty("available_commission", state.available)
            addProperty("check_commission", state.applications.filter { it.get("status").asString == CabinetWalletState.CHECKING }.sumOf { it.get("amount").asLong }.toString())
            addProperty("unavailable_redeem", state.share.get("frozen").asLong.toString())
        })
        path == "/v1/me/share/month" -> ok(JsonObject().apply {
            addProperty("this_month_commission", state.incomeTotal())
            addProperty("deposit_commission", state.incomeTotal())
            addProperty("redeem_amount", state.applied())
        })
        path == "/v1/me/share/yesterday" -> ok(state.share.getAsJsonObject("yesterday").deepCopy().apply {
            addProperty("total_commission", get("deposit_commission").asLong.toString())
        })
        path == "/v1/me/share/customer" -> ok(state.customers(page))
        path == "/v1/me/share/month/detail" -> ok(state.monthDetail(call.url.queryParameter("date") ?: "", page))
        else -> null
    }
}

/** What this part keeps for one stand-in: the commission account, the recharge cards, the achievements. */
internal class CabinetWalletState(private val server: BackendStandIn) {
    /** server/share.json: the referral plan, the frozen sum, the incomes and earlier applications, the customers. */
    val share: JsonObject = server.data("share")!!.asJsonObject

    /** The commission that may be applied for (fen); it starts from the overview's figure. */
    var available: Long = server.data("GET_v1_me_share_index_new")?.asJsonObject?.get("available_commission")?.asLong ?: 0L

    private val created = Instant.now().epochSecond

    /** The applications (充值申请) made, each {amount, status, created}; earlier ones from share.json. */
    val applications: MutableList<JsonObject> = share.getAsJsonArray("applications").map { it.asJsonObject.deepCopy().apply { addProperty("created", created) } }.toMutableList()

    private val incomes = share.getAsJsonArray("incomes").map { it.asJsonObject.deepCopy().apply { addProperty("created", created) } }

    private var appliedOn: LocalDate? = null

    val cards: JsonArray = server.data("cards")!!.asJsonArray

    val achievements: JsonObject = server.data("achievements")!!.asJsonObject

    private val fusion: JsonObject = server.data("fusion_auto")!!.asJsonObject

    fun incomeTotal() = incomes.sumOf { it.get("amount").asLong }

    fun applied() = applications.sumOf { it.get("amount").asLong }

    fun shareIndex(): JsonObject = (server.data("GET_v1_me_share_index_new")?.asJsonObject ?: JsonObject()).apply {
        addProperty("available_commission", available)
        addProperty("redeem_amount", applied())
        if (!has("share_plan")) add("share_plan", share.get("share_plan"))
        val inviter = server.user.get("id").asLong
        add("share_data", JsonObject().apply {
            addProperty("title", server.user.get("nickname").asString + "邀请你来抽赏")
            addProperty("description", "新人注册即得福利")
            addProperty("path", "pages/index/index?inviter=$inviter")
            addProperty("cover", "/img/share_invite.png")
            addProperty("webpage_url", server.server.url("/v1/share/playbill?inviter=$inviter").toString()) // the invitation's playbill, on this stand-in
        })
        add("playbill", JsonObject().apply { addProperty("share_path", "/v1/share/playbill?inviter=$inviter") })
    }

    /** An application: at least 10 yuan, at most the plan's maximum and what is available, once a day. */
    fun redeem(amount: Long): MockResponse {
        val max = share.getAsJsonObject("share_plan").get("max_redeem_amount").asLong
        val today = LocalDate.now()
        return when {
            amount < 1000 -> server.envelope(0, "每次申请金额不可低于¥10", null)
            amount > max -> server.envelope(0, "每次申请金额不可超过¥" + max / 100, null)
            amount > available -> server.envelope(0, "可申请金额不足", null)
            appliedOn == today -> server.envelope(0, "每人每天仅限申请一次", null)
            else -> {
                appliedOn = today
                available -= amount
                applications.add(JsonObject().apply {
                    addProperty("amount", amount)
                    addProperty("status", CHECKING)
                    addProperty("created", Instant.now().epochSecond)
                })
                val rate = share.getAsJsonObject("share_plan").get("wallet_bonus_rate")?.asLong ?: 0L
                server.ok(JsonObject().apply { addProperty("bonus", amount * rate / 100); addProperty("amount", amount) })
            }
        }
    }

    /** The incomes and applications of the month asked for ("2026-3" or "2026-03"), newest first. */
    fun monthDetail(date: String, page: Int): JsonObject {
        val month = runCatching { date.split('-').let { YearMonth.of(it[0].toInt(), it[1].toInt()) } }.getOrNull()
        val inMonth = { o: JsonObject -> YearMonth.from(Instant.ofEpochSecond(o.get("created").asLong).atZone(ZoneId.systemDefault())) == month }
        val rows = JsonArray()
        if (page == 0) {
            val nickname = server.user.get("nickname").asString
            applications.filter(inMonth).reversed().forEach { a ->
                rows.add(JsonObject().apply {
                    addProperty("amount", -a.get("amount").asLong)
                    addProperty("nickName", nickname)
                    addProperty("status", a.get("status").asString)
                    addProperty("created", a.get("created").asLong)
                    addProperty("type", 2)
                })
            }
            incomes.filter(inMonth).forEach { rows.add(it.deepCopy().apply { addProperty("type", 1) }) }
        }
        return JsonObject().apply {
            if (rows.size() > 0) add("commission", rows) // a month without records answers no list
            addProperty("month_commission", incomes.filter(inMonth).sumOf { it.get("amount").asLong })
            addProperty("redeem_commission", applications.filter(inMonth).filter { it.get("status").asString != CHECKING }.sumOf { it.get("amount").asLong })
        }
    }

    fun customers(page: Int): JsonObject {
        val all = share.getAsJsonArray("customers")
        return JsonObject().apply {
            addProperty("effect_number", all.size())
            add("effect_users", if (page == 0) JsonArray().apply { all.forEach { add(it.asJsonObject.deepCopy().apply { addProperty("created_at", created) }) } } else JsonArray())
            addProperty("month_number", all.size())
            addProperty("year_number", all.size())
        }
    }

    fun cards(page: Int) = JsonObject().apply {
        add("pay_cards", JsonArray().apply {
            if (page == 0) cards.forEach { add(it.asJsonObject.deepCopy().apply { remove("consumes") }) }
        })
    }

    fun cardUses(id: Long?, page: Int) = JsonObject().apply {
        val card = cards.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }
        add("pay_card_consumes", if (page == 0 && card != null) card.getAsJsonArray("consumes") else JsonArray())
    }

    /** A claim of a reached achievement level (status 1 → 2); the level's prizes come back as the envelope's receives. */
    fun receiveAchievement(taskId: Int): MockResponse {
        val level = achievements.getAsJsonArray("tasks").flatMap { it.asJsonObject.getAsJsonArray("task") }.map { it.asJsonObject }
            .firstOrNull { it.get("task_id").asInt == taskId } ?: return server.envelope(404, "成就不存在", null)
        if (level.get("status").asInt != 1) return server.envelope(0, "成就未达成", null)
        level.addProperty("status", 2)
        val items = JsonArray()
        level.getAsJsonArray("prize_items")?.forEach { prize ->
            items.add(JsonObject().apply {
                addProperty("type", 1)
                add("value", JsonObject().apply {
                    add("name", prize.asJsonObject.get("item_title"))
                    add("image", prize.asJsonObject.get("item_image"))
                })
            })
        }
        val json = JsonObject().apply {
            addProperty("code", 1)
            addProperty("message", "ok")
            add("data", JsonObject())
            add("receives", JsonArray().apply { add(JsonObject().apply { addProperty("title", "恭喜获得"); add("items", items) }) })
        }
        return server.raw(server.gson.toJson(json))
    }

    /** The cabinet items whose name holds the word; one page holds all. */
    fun searchCabinet(q: String, page: Int) = JsonObject().apply {
        add("products", JsonArray().apply {
            if (page == 0 && q.isNotBlank()) server.cabinet.filter { it.asJsonObject.get("name")?.asString?.contains(q) == true }.forEach { add(it) }
        })
    }

    /**
     * One-tap fusion (server/fusion_auto.json): every [count] cabinet items of one name, not locked and not on
     * consignment, make one fusion product. A preview only tells; otherwise the items are used up and the products
     * put in the cabinet.
     */
    fun autoFusion(preview: Boolean): JsonObject {
        val count = fusion.get("count").asInt
        val groups = server.cabinet.map { it.asJsonObject }
            .filter { it.get("protect")?.asBoolean != true && it.get("id").asLong !in server.consignments && it.has("box_id") }
            .groupBy { it.get("name").asString }
            .filterValues { it.size >= count }
        val product = fusion.getAsJsonObject("product")
        val made = groups.values.sumOf { it.size / count }
        if (!preview) {
            groups.values.forEach { items -> items.take(items.size / count * count).forEach { server.cabinet.remove(it) } }
            repeat(made) {
                server.cabinet.add(product.deepCopy().apply { addProperty("id", server.nextCabinetId++); addProperty("expires", server.now() + 90 * 24 * 3600L) })
            }
        }
        return JsonObject().apply {
            add("produce", JsonArray().apply {
                if (made > 0) add(JsonObject().apply { addProperty("quantity", made); add("product", product.get("name")) })
            })
            add("consume", JsonArray().apply {
                groups.forEach { (name, items) -> add(JsonObject().apply { addProperty("quantity", items.size / count * count); addProperty("product", name) }) }
            })
        }
    }

    /** Another user's toy store: the consigned items of that seller still on sale (the market products' sellers lists). */
    fun userShop(userId: Long): JsonObject {
        val deals = server.dealUsers().getAsJsonArray("users").map { it.asJsonObject }
            .filter { (it.getAsJsonObject("user")?.get("id")?.asLong ?: 0L) == userId }
        return JsonObject().apply {
            add("products", JsonArray().apply {
                deals.forEach { deal ->
                    val product = deal.getAsJsonObject("product")
                    add(JsonObject().apply {
                        add("id", deal.get("deal_id"))
                        add("name", product.get("name"))
                        add("image", product.get("image"))
                        add("price", deal.get("price"))
                        add("cost", product.get("price"))
                        add("expires", deal.get("expire_time"))
                        add("origin_state", deal.get("state"))
                    })
                }
            })
            deals.firstOrNull()?.getAsJsonObject("user")?.let { seller ->
                add("shop_detail", JsonObject().apply { add("name", seller.get("nickname")); add("avatar", seller.get("image")) })
            }
        }
    }

    companion object {
        const val CHECKING = "审核中"
    }
}

/** The commission still open for application (fen), and the applications made (fen). */
val BackendStandIn.shareAvailable: Long
    get() = synchronized(this) { state("cabwallet") { CabinetWalletState(this) }.available }

val BackendStandIn.shareApplications: List<Long>
    get() = synchronized(this) { state("cabwallet") { CabinetWalletState(this) }.applications.map { it.get("amount").asLong } }
