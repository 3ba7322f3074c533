/*
 * Part of the backend stand-in (see BackendStandIn): the answers for publishing, topics, buyer shows and reports in the circle.
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.circleAnswers(call: Call): MockResponse? = when {
    else -> null
}
