/*
 * Part of the backend stand-in (see BackendStandIn): the answers for cabinet search, one-tap fusion, other users' stores, recharge cards, the H5 bridge, achievements, commission.
 */
package server

import okhttp3.mockwebserver.MockResponse

internal fun BackendStandIn.cabinetWalletAnswers(call: Call): MockResponse? = when {
    else -> null
}
