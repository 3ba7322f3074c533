/*
 * Part of the backend stand-in (see BackendStandIn): the answers for app update, deep links and push, customer service, share and copy routes,
 * the notice pages the web screen opens (GET /v1/notice/{id}: an HTML page each, from notices.json),
 * and the pictures its data names (GET /img/<name>.png: one small plain image each, its colour taken from the name).
 */
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** The version answer (GET /v1/profile/upgrade): GET_v1_profile_upgrade.json until a test offers a newer version. */
internal class AppState(standIn: BackendStandIn) {
    val upgrade: JsonObject = standIn.data("GET_v1_profile_upgrade")?.asJsonObject ?: JsonObject()
}

internal fun BackendStandIn.appAnswers(call: Call): MockResponse? {
    val app = state("app") { AppState(this) }
    return when {
        call.method == "GET" && call.path == "/v1/profile/upgrade" -> ok(app.upgrade)
        call.method == "GET" && call.path.matches(Regex("/v1/notice/\\d+")) -> notice(call.path.substringAfterLast('/')) // an id notices.json lacks stays 404
        else -> null
    }
}

/** From now on the version check finds a newer version with [tip]; a [force]d one leaves the user no choice. */
fun BackendStandIn.offerUpgrade(force: Boolean, tip: String) = synchronized(this) {
    state("app") { AppState(this) }.upgrade.apply {
        addProperty("upgrade", true)
        addProperty("force", force)
        addProperty("tip", tip)
    }
    Unit
}

/** The version check finds no newer version again. */
fun BackendStandIn.withdrawUpgrade() = synchronized(this) {
    state("app") { AppState(this) }.upgrade.apply { addProperty("upgrade", false); addProperty("force", false) }
    Unit
}

/** The notice [id] as the web screen loads it: a plain HTML page with its title and lines (null for an id notices.json lacks). */
internal fun BackendStandIn.notice(id: String): MockResponse? {
    val notice = data("notices")!!.asJsonObject.getAsJsonObject(id) ?: return null
    val title = notice.get("title").asString
    val lines = notice.getAsJsonArray("lines").joinToString("") { "<p>" + it.asString + "</p>" }
    return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$lines</body></html>")
}

/** A mini-program card of a machine or box: its [title] and [cover], the mini program's [path], and its answer [page] on this stand-in as the web page. */
internal fun BackendStandIn.shareCard(title: String, cover: JsonElement?, path: String, page: String) = JsonObject().apply {
    addProperty("title", title)
    add("cover", cover)
    addProperty("path", path)
    addProperty("webpage_url", server.url(page).toString())
}

/** A 16x16 PNG of one colour, taken from [name] so that pictures of different names tell apart. */
internal fun picture(name: String) = png(16, 16, 0x404040 or (name.hashCode() and 0xBFBFBF))

/** A PNG of [width]×[height] in the one colour [rgb]. */
internal fun png(width: Int, height: Int, rgb: Int): MockResponse {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
    val png = Buffer()
    ImageIO.write(image, "png", png.outputStream())
    return MockResponse().setHeader("Content-Type", "image/png").setBody(png)
}
