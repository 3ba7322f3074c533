/*
 * Part of the backend stand-in (see BackendStandIn): the answers for app update, deep links and push, customer service, share and copy routes.
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.appAnswers(call: Call): MockResponse? = when {
    else -> null
}
