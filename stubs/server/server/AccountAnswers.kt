/*
 * Part of the backend stand-in (see BackendStandIn): the answers for the account jobs (log in with WeChat, bind a phone, bind WeChat).
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.accountAnswers(call: Call): MockResponse? = when {
    else -> null
}
