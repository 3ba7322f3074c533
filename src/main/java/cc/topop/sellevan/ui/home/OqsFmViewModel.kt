/*
 * Loads the data for a home recommend screen over the network and publishes it into view state,
 * keeping a page counter for load-more. A refresh fetches the banner and the refresh list, shows
 * that list, then rebuilds the recommend data by running the recommend, hot, total and favorite
 * requests one after another. Load-more fetches the page held in page. Each list path copies the
 * favorite flags from the favorite request onto boxes matched by id before the result reaches
 * state.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.data.http.getBannerAsync
import cc.topop.sellevan.data.http.favoriteRequest
import cc.topop.sellevan.data.http.hotBoxesRequest
import cc.topop.sellevan.data.http.loadMoreRequest
import cc.topop.sellevan.data.http.recommendRequest
import cc.topop.sellevan.data.http.refreshRequest
import cc.topop.sellevan.data.http.requestWithNet
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.data.http.totalBoxesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

class OqsFmViewModel : BaseViewModel<OqsFmState, RecommendEvent>() {

    /**
     * Next page for load-more. getRecommendList sets it to 0 each time it runs, and only a
     * successful load-more raises it by one, so a failed load-more asks for the same page again.
     * Example: after a refresh page is 0, so the first load-more requests page 0 and then leaves
     * page at 1.
     */
    internal var page: Int = 0

    private fun getBanner() {
        // Shows the loading indicator and stores only a successful result in banner.
        getBannerAsync(viewModelScope).requestWithNet(
            isShowLoading = true,
            onSuccess = { setState { copy(banner = it) } },
            viewModel = this
        )
    }

    private fun getRecommendList() {
        page = 0
        // Each transform starts its request only when the stage before it emits, so the requests
        // run strictly in sequence. flowOn puts only the recommend request, which sits upstream of
        // it, on the IO dispatcher.
        recommendRequest(viewModelScope, 0, 4).asFlow()
            .flowOn(Dispatchers.IO)
            .transform {
                hotBoxesRequest(viewModelScope).asFlow().collect { hot ->
                    emit(hot)
                }
            }
            .transform { hot ->
                totalBoxesRequest(viewModelScope).asFlow().collect { total ->
                    emit(hot to total)
                }
            }
            .transform { pair ->
                favoriteRequest(viewModelScope).asFlow().collect {
                    // copy the favorite flags onto the matching boxes of both lists
                    it.boxes.forEach { machine ->
                        pair.first.boxes.find { box -> box.id == machine.id }?.let { box ->
                            box.isFavorite = machine.is_favorite
                            box.favorite = machine.favorite
                        }
                        // find stops at the first box with a matching id, so a duplicated id gets
                        // the flags only once, and a favorite id absent from a list is skipped.
                        pair.second.boxes.find { box -> box.id == machine.id }?.let { box ->
                            box.isFavorite = machine.is_favorite
                            box.favorite = machine.favorite
                        }
                    }

                    // The two lists, now carrying the favorite flags, are packed into one response
                    // for recommend.
                    val ret = OuQiRecommendResponse()
                    ret.hotBoxes = pair.first.boxes
                    ret.totalBoxes = pair.second.boxes

                    emit(ret)
                }
            }
            .toRequest(
                isShowLoading = true,
                onSuccess = { setState { copy(recommend = it) } },
                onError = {
                    setState { copy(recommend = OuQiRecommendResponse().apply { isSuccess = false }) }
                },
                viewModel = this
            )
    }

    /** Loads the recommend list again (after a refresh). */
    internal fun reloadRecommend() = getRecommendList()

    /**
     * The banner request is sent on its own and does not wait for the list. On success the refresh
     * result is shown first, then getRecommendList replaces recommend and resets page.
     */
    private fun getRefreshData() {
        getBanner()
        refreshRequest(viewModelScope).asFlow()
            .flowOn(Dispatchers.IO)
            .transform { response ->
                val boxes = ArrayList<OuQiClassifyBox>()
                // Either list may be null and is then skipped. The boxes list holds the same box
                // objects as response, so the flags set below appear in the emitted response.
                response.hotBoxes?.let { boxes.addAll(it) }
                response.totalBoxes?.let { boxes.addAll(it) }
                favoriteRequest(viewModelScope).asFlow().collect {
                    // copy the favorite flags onto the matching boxes
                    it.boxes.forEach { machine ->
                        boxes.find { box -> box.id == machine.id }?.let { box ->
                            box.isFavorite = machine.is_favorite
                            box.favorite = machine.favorite
                        }
                    }
                    // Emitted only after every favorite entry has been applied.
                    emit(response)
                }
            }
            .toRequest(
                isShowLoading = true,
                onSuccess = {
                    setState { copy(recommend = it) }
                    getRecommendList()
                },
                viewModel = this
            )
    }

    private fun toLoadMoreData() {
        // Requests the current page with no loading indicator.
        loadMoreRequest(viewModelScope, page).asFlow()
            .flowOn(Dispatchers.IO)
            .transform { response ->
                val boxes = ArrayList<OuQiClassifyBox>()
                response.hotBoxes?.let { boxes.addAll(it) }
                response.totalBoxes?.let { boxes.addAll(it) }
                favoriteRequest(viewModelScope).asFlow().collect {
                    // copy the favorite flags onto the matching boxes
                    it.boxes.forEach { machine ->
                        boxes.find { box -> box.id == machine.id }?.let { box ->
                            box.isFavorite = machine.is_favorite
                            box.favorite = machine.favorite
                        }
                    }
                    emit(response)
                }
            }
            .toRequest(
                isShowLoading = false,
                onSuccess = {
                    page++
                    setState { copy(recommend = it) }
                },
                viewModel = this
            )
    }

    /**
     * All four state fields start as null until the requests fill them in.
     */
    override fun providerInitialState() = OqsFmState(null, null, null, null)

    // 初始化
    override fun viewModelInit() {
        getRefreshData()
    }

    override fun handleEvent(event: RecommendEvent) {
        // Matches on the exact runtime class, so any other event type falls through and does
        // nothing.
        when (event::class) {
            RecommendEvent.RefreshEvent::class -> {
                getRefreshData()
            }
            RecommendEvent.LoadMoreEvent::class -> {
                toLoadMoreData()
            }
        }
    }
}
