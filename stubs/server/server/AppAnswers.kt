/*
 * Part of the backend stand-in (see BackendStandIn): the answers for app update, deep links and push, customer service, share and copy routes.
 */
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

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
