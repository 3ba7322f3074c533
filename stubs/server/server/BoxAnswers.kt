/*
 * Part of the backend stand-in (see BackendStandIn): the answers for prize-box lists, mystical machines, blind boxes, repick cards, presale balance, coupons.
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.boxAnswers(call: Call): MockResponse? = when {
    else -> null
}
