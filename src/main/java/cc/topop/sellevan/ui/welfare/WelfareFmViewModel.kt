/*
 * Handles WelfareFmEvent values by starting network requests and folding their results into
 * WelfareFmState. Each path gets a Deferred from a data.http call in viewModelScope, wraps it with
 * flowOf, moves it to Dispatchers.IO and hands it to toRequest, whose callback applies one of the
 * state updaters through setState. Box list paging keeps mutable state in page and lastActionTime,
 * so BoxListEvent results depend on earlier events.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.addFavorite
import cc.topop.sellevan.data.http.fetchBoxList
import cc.topop.sellevan.data.http.fetchHome
import cc.topop.sellevan.data.http.fetchLuckyList
import cc.topop.sellevan.data.http.postExchange
import cc.topop.sellevan.data.http.removeFavorite
import cc.topop.sellevan.data.http.toRequest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class WelfareFmViewModel : BaseViewModel<WelfareFmState, WelfareFmEvent>() {

    /**
     * Next page for BoxListEvent; set to 0 on refresh and advanced by one each time a box list
     * result arrives.
     */
    var page = 0

    // time of the last box list request, repeats within 100 ms are dropped
    private var lastActionTime = 0L

    override fun providerInitialState(): WelfareFmState {
        return WelfareFmState()
    }

    override fun handleEvent(event: WelfareFmEvent) {
        // Dispatch compares the exact runtime class, so a subclass of any listed event type
        // matches no branch and is ignored.
        when (event::class) {
            WelfareFmEvent.GetListEvent::class -> toGetList()
            WelfareFmEvent.ExchangeEvent::class -> toExchange(event as WelfareFmEvent.ExchangeEvent)
            WelfareFmEvent.GetMeInfoEvent::class -> toGetmeInfo()
            WelfareFmEvent.FavoriteEvent::class -> {
                val favoriteEvent = event as WelfareFmEvent.FavoriteEvent
                // isFavorite true calls addFavorite and false calls removeFavorite; either
                // callback stores the event itself as state.favorite.
                if (favoriteEvent.isFavorite) {
                    val addFav = addFavorite(viewModelScope, favoriteEvent.boxId)
                    val flow = flowOf(addFav)
                    val listFlow = flow.asFlow().flowOn(Dispatchers.IO)

                    listFlow.toRequest(this@WelfareFmViewModel, true) {
                        setState(FavoriteFlagUpdate(favoriteEvent))
                    }
                } else {
                    val removeFav = removeFavorite(viewModelScope, favoriteEvent.boxId)
                    val flow = flowOf(removeFav)
                    val listFlow = flow.asFlow().flowOn(Dispatchers.IO)

                    listFlow.toRequest(this@WelfareFmViewModel, true) {
                        setState(FavoriteFlagUpdateCopy(favoriteEvent))
                    }
                }
            }
            WelfareFmEvent.BoxListEvent::class -> {
                // Example: accepted at 1000 ms, an event at 1050 returns here and one at 1100
                // passes; dropped events don't move lastActionTime.
                if (System.currentTimeMillis() - lastActionTime < 100L) return
                lastActionTime = System.currentTimeMillis()
                val boxListEvent = event as WelfareFmEvent.BoxListEvent
                // The page is reset to 0 when isRefresh is true, so a refresh event always
                // reloads the first page; only non-refresh events continue from the current page.
                if (boxListEvent.isRefresh) {
                    page = 0
                }
                // Example: page is 2 and isRefresh is true, so page 0 is fetched and the callback
                // leaves page at 1.
                val listNet = fetchBoxList(viewModelScope, page, boxListEvent.classifyId)

                val listFlow = flowOf(listNet)

                val flow = listFlow.asFlow().flowOn(Dispatchers.IO)

                flow.toRequest(this@WelfareFmViewModel, false) {
                    // page grows only inside this callback, so if it doesn't run the next event
                    // requests the same page again.
                    page++
                    setState(BoxListUpdate(it))
                }
            }
            WelfareFmEvent.ClassifyEvent::class -> {
                val classifyEvent = event as WelfareFmEvent.ClassifyEvent
                // Uses the event's own page and leaves the page field untouched, so classify loads
                // don't disturb BoxListEvent paging.
                val listNet = fetchBoxList(viewModelScope, classifyEvent.page, classifyEvent.classifyId)

                val listFlow = flowOf(listNet)
                val flow = listFlow.asFlow().flowOn(Dispatchers.IO)

                flow.toRequest(this@WelfareFmViewModel, false) {
                    setState(ClassifyListUpdate(it))
                }
            }
        }
    }

    override fun viewModelInit() {
    }

    private fun toExchange(event: WelfareFmEvent.ExchangeEvent) {
        val exchangeNet = postExchange(viewModelScope, event.token, ExchangeRequest(event.goodsId))
        val flow: Flow<Deferred<BaseBeanNoData>> = flowOf(exchangeNet)
        val listFlow = flow.asFlow().flowOn(Dispatchers.IO)

        listFlow.toRequest(this@WelfareFmViewModel, true) {
            setState(ResultUpdate(it))
        }
    }

    private fun toGetList() {
        // Starts two independent requests; each result reaches state through its own callback, and
        // this method doesn't order them.
        val homeNet = fetchHome(viewModelScope)

        val homeFlow = flowOf(homeNet)
        val listFlow = homeFlow.asFlow().flowOn(Dispatchers.IO)
        listFlow.toRequest(this@WelfareFmViewModel, false) {
            setState(UserUpdate(it))
        }


        // Fixed query values for the lucky list, which is always fetched from page 0.
        val map = HashMap<String, String>()
        map["isLuckySpecial"] = "1"
        map["sort"] = "3"
        val luckyNet = fetchLuckyList(viewModelScope, 0, map)

        val luckyFlow: Flow<Deferred<YiFanResponse>> = flowOf(luckyNet)
        val luckyListFlow = luckyFlow.asFlow().flowOn(Dispatchers.IO)

        // The lucky list passes through transformLuckyList before SetYiFanResponseState applies
        // it.
        val transformFlow = luckyListFlow.transformLuckyList(this)

        transformFlow.toRequest(this@WelfareFmViewModel, false) {
            setState(SetYiFanResponseState(it))
        }
    }

    private fun toGetmeInfo() {
        // Same home request and UserUpdate as toGetList, without the lucky list and passing true
        // to toRequest.
        val homeNet = fetchHome(viewModelScope)

        val homeFlow = flowOf(homeNet)
        val listFlow = homeFlow.asFlow().flowOn(Dispatchers.IO)

        listFlow.toRequest(this@WelfareFmViewModel, true) {
            setState(UserUpdate(it))
        }
    }


}
