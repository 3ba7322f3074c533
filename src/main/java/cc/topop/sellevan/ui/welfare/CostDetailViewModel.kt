/*
 * Loads paged energy, cookie and coin detail lists in response to events and publishes the latest
 * page of each through the UI state. handleEvent picks a branch by event type. Each branch resets
 * or keeps its own page counter, starts the matching fetch, and collects the awaited result in
 * viewModelScope with loading effects around it. A successful page advances that counter and
 * replaces that list's part of the state. A failure is logged and turned into an error effect,
 * leaving the counter and state as they were.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.local.CostDetailResLocalBean
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import cc.topop.sellevan.data.http.fetchCoinDetails
import cc.topop.sellevan.data.http.fetchCookieDetails
import cc.topop.sellevan.data.http.fetchEnergyDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CostDetailViewModel : BaseViewModel<CostDetailUiState, CostDetailEvent>() {
    /**
     * Each counter is the index of the next page to request for its list. It is reset to 0 by a
     * non-more event and raised only after a page arrives, so the three lists page independently.
     */
    private var energyPage: Int = 0
    private var cookiePage: Int = 0
    private var coinPage: Int = 0

    /**
     * Each list section stays null until its first successful load.
     */
    override fun providerInitialState(): CostDetailUiState =
        CostDetailUiState(null, null, null)

    override fun viewModelInit() {}

    override fun handleEvent(event: CostDetailEvent) {
        when (event) {
            is CostDetailEvent.EnergyDetailEvent -> {
                // A fresh load starts from page 0. For example, a first load asks for page 0 and
                // the counter becomes 1, so the next more event asks for page 1.
                if (!event.more)
                    energyPage = 0
                // The request is started right away; the flow only awaits its result
                val request = flowOf(viewModelScope.fetchEnergyDetails(energyPage))
                    .map { it.await() }
                    .flowOn(Dispatchers.IO)
                // onCompletion runs after both success and failure, so the loading indicator is
                // closed in either case. The catch below sits downstream of it and only handles
                // the error.
                viewModelScope.launch {
                    request
                        .flowOn(Dispatchers.IO)
                        .onStart { setEffect { BasePageEffect.ShowLoading } }
                        .onCompletion { setEffect { BasePageEffect.CloseLoading } }
                        .flowOn(Dispatchers.Main)
                        .catch {
                            TLog.e("newUI", "请求异常+${it.message}")
                            // The page counter is not advanced on error, so a retried more event
                            // requests the same page again.
                            setEffect { RequestErrorEffect }
                        }
                        .collect {
                            // The counter is incremented only here, after data arrives.
                            energyPage++
                            setState {
                                // The section is replaced with a new bean holding just this page's
                                // list. The more flag records whether the page continues the
                                // earlier ones or starts over.
                                copy(
                                    energy = CostDetailResLocalBean().also { energy ->
                                        energy.more = event.more
                                        energy.energyBeanList = it
                                    }
                                )
                            }
                        }
                }
            }
            is CostDetailEvent.CookieDetailEvent -> {
                if (!event.more)
                    cookiePage = 0
                // The cookie branch follows the same reset, fetch, advance pattern with its own
                // counter.
                val request = flowOf(viewModelScope.fetchCookieDetails(cookiePage))
                    .map { it.await() }
                    .flowOn(Dispatchers.IO)
                viewModelScope.launch {
                    request
                        .flowOn(Dispatchers.IO)
                        .onStart { setEffect { BasePageEffect.ShowLoading } }
                        .onCompletion { setEffect { BasePageEffect.CloseLoading } }
                        .flowOn(Dispatchers.Main)
                        .catch {
                            TLog.e("newUI", "请求异常+${it.message}")
                            setEffect { RequestErrorEffect }
                        }
                        .collect {
                            cookiePage++
                            setState {
                                copy(
                                    cookie = CostDetailResLocalBean().also { cookie ->
                                        cookie.more = event.more
                                        cookie.cookieBeanList = it
                                    }
                                )
                            }
                        }
                }
            }
            is CostDetailEvent.CoinDetailEvent -> {
                // The coin counter is reset only by a non-more event. A more event is not a reset
                // even if type or filter changed, so the counter keeps its value across that
                // change.
                if (!event.more)
                    coinPage = 0
                val request = flowOf(viewModelScope.fetchCoinDetails(coinPage, event.type, event.filter))
                    .map { it.await() }
                    .flowOn(Dispatchers.IO)
                viewModelScope.launch {
                    request
                        .flowOn(Dispatchers.IO)
                        .onStart { setEffect { BasePageEffect.ShowLoading } }
                        .onCompletion { setEffect { BasePageEffect.CloseLoading } }
                        .flowOn(Dispatchers.Main)
                        .catch {
                            TLog.e("newUI", "请求异常+${it.message}")
                            setEffect { RequestErrorEffect }
                        }
                        .collect {
                            // This advances the coin counter the same way as the other two, only
                            // on a successful page.
                            coinPage++

                            setState {
                                copy(
                                    coin = CostDetailResLocalBean().also { coin ->
                                        coin.more = event.more
                                        coin.coinBeanList = it
                                    }
                                )
                            }
                        }
                }
            }
        }
    }
}
