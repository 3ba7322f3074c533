/*
 * Part of the backend stand-in (see BackendStandIn): the answers for the screens brought back into the build (rank, blind-box favourites and search, new-user deposit).
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.screenAnswers(call: Call): MockResponse? = when {
    else -> null
}
