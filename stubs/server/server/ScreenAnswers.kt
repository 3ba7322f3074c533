/*
 * Part of the backend stand-in (see BackendStandIn): the answers for the screens brought back into the build (rank, blind-box favourites and search, new-user deposit).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The rank tabs and the machines they rank. */
internal class ScreenState {
    /** Rank id -> title; each rank orders the same machines by its own field. */
    val ranks = linkedMapOf(1 to "人气榜", 2 to "新品榜")

    /** The machines on the rank lists: id, title, price (fen), favourites and start time (seconds). */
    val machines: List<JsonObject> = (1..14).map { i ->
        JsonObject().apply {
            addProperty("id", 700L + i)
            addProperty("title", "排行扭蛋$i")
            addProperty("price", 1000 + 100 * i)
            addProperty("favorite", (i * 37) % 50)
            addProperty("start_time", 1_700_000_000L + 86_400L * i)
        }
    }
}

internal const val RANK_PAGE_SIZE = 10

internal fun BackendStandIn.screenAnswers(call: Call): MockResponse? {
    val screenState = state("screen") { ScreenState() }
    val seg = call.path.trim('/').split('/')
    return when {
        call.method == "GET" && call.path == "/v1/rank/labels" -> ok(JsonObject().apply {
            add("labels", JsonArray().apply {
                screenState.ranks.forEach { (id, title) -> add(JsonObject().apply { addProperty("id", id); addProperty("title", title) }) }
            })
        })
        // GET /v1/rank/{id}/machines?page= (pages from 1)
        call.method == "GET" && seg.size == 4 && seg[0] == "v1" && seg[1] == "rank" && seg[3] == "machines" -> {
            val id = seg[2].toIntOrNull()
            if (id == null || id !in screenState.ranks) return envelope(404, "排行不存在", null)
            val page = (call.url.queryParameter("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val ordered = when (id) {
                1 -> screenState.machines.sortedByDescending { it.get("favorite").asInt }
                else -> screenState.machines.sortedByDescending { it.get("start_time").asLong }
            }
            val pageItems = ordered.drop((page - 1) * RANK_PAGE_SIZE).take(RANK_PAGE_SIZE)
            ok(JsonObject().apply { add("machines", JsonArray().apply { pageItems.forEach { add(it.deepCopy()) } }) })
        }
        // GET /v1/me/vip/cards: the member card while the user is a member
        call.method == "GET" && call.path == "/v1/me/vip/cards" && !loggedIn(call.request) -> envelope(401, "请先登录", null)
        call.method == "GET" && call.path == "/v1/me/vip/cards" -> ok(JsonObject().apply {
            add("cards", JsonArray().apply {
                if (user.get("is_vip")?.asBoolean == true) add(JsonObject().apply {
                    addProperty("isVip", true)
                    addProperty("target_uri", "sellevan://vip")
                })
            })
        })
        else -> null
    }
}
