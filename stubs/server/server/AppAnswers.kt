/*
 * Part of the backend stand-in (see BackendStandIn): the answers for app update, deep links and push, customer service, share and copy routes,
 * and the pictures its data names (GET /img/<name>.png: one small plain image each, its colour taken from the name).
 */
package server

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
