/*
 * Part of the backend stand-in (see BackendStandIn): the user's favourite blind-box
 * machines (CollectionMangHeFragment). The snap-up orders (POST /v1/direct/buy/snapup/{id}/app/{channel})
 * are answered with the other outside-payment orders under /v1/direct/buy/ (as their payment answers).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The blind-box machines (ids of the catalogue's "manghe") the user keeps as favourites. */
internal class MangHeFavouriteState {
    val favouriteMangHe = mutableListOf(701L)
}

internal fun BackendStandIn.mangHeFavouriteAnswers(call: Call): MockResponse? {
    val state = state("mangHeFavourites") { MangHeFavouriteState() }
    val path = call.path
    val mangHe = box.machines
    return when {
        // the first page (1) holds them all, the pages after it are empty
        call.method == "GET" && path == "/v1/me/favorite/manghe" -> if (!loggedIn(call.request)) envelope(401, "请先登录", null) else
            ok(JsonObject().apply {
                add("machines", JsonArray().apply {
                    if ((call.url.queryParameter("page")?.toIntOrNull() ?: 1) <= 1)
                        state.favouriteMangHe.mapNotNull { id -> mangHe.firstOrNull { it.get("id").asLong == id } }
                            .forEach { add(it.deepCopy().apply { addProperty("is_favorite", true) }) }
                })
            })
        // POST|DELETE /v1/machine/{id}/favorite of a blind-box machine; the other machines are the catalogue's
        call.method != "GET" && path.matches(Regex("/v1/machine/\\d+/favorite")) && mangHe.any { it.get("id").asLong == path.split('/')[3].toLong() } ->
            if (!loggedIn(call.request)) envelope(401, "请先登录", null) else {
                val id = path.split('/')[3].toLong()
                state.favouriteMangHe.remove(id)
                if (call.method == "POST") state.favouriteMangHe.add(id)
                envelope(1, "ok", null)
            }
        else -> null
    }
}
