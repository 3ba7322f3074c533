/*
 * Part of the backend stand-in (see BackendStandIn): the answers for the swap market, the new-user gacha machine, the exchange zones, VIP and direct-buy orders.
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.modelAnswers(call: Call): MockResponse? = when {
    else -> null
}
