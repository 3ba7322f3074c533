/*
 * Loads a paged list of boxes, then fetches favorite data for those boxes in a second request and
 * merges it into them before publishing state. handleEvent passes each load event to loadList. A
 * refresh resets page to 0, and every delivered result then advances page by one. Results are
 * applied through reducer objects: refreshes write the list field, and load-more pages write the
 * response field. Failures from either request are logged and sent as an error effect, then mark
 * the matching field as unsuccessful.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.getClassifyDesc
import cc.topop.sellevan.data.http.getYiFanList
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class OqsCommonFmViewModel : BaseViewModel<OqsCommonFmState, OqsCommonFmEvent>() {
    /**
     * The page index sent with the next list request. It only moves after a result is delivered,
     * so a failed load retries the same page.
     */
    private var page: Int = 0

    override fun providerInitialState(): OqsCommonFmState {
        return OqsCommonFmState(null,null)
    }

    override fun handleEvent(event: OqsCommonFmEvent) {
        // Only LoadPageEvent is handled here; its loadMore flag chooses between refreshing and
        // appending.
        val eventReal = event as OqsCommonFmEvent.LoadPageEvent
        loadList(eventReal.loadMore, eventReal.params)
    }

    override fun viewModelInit() {

    }
    private fun loadList(isLoadMore: Boolean, map: HashMap<String, String>) {
        if (!isLoadMore) {
            this.page = 0
        }
        val flow = getYiFanList(viewModelScope, page,map)
        val recommendResponseFlow: Flow<OuQiRecommendResponse> = flowOf(flow)
            .map { it.await() }
            .flowOn(Dispatchers.IO)
            .transform {
                // With no boxes the favorite request is skipped and the boxes are passed on
                // unchanged, which may be null.
                if (it.boxes == null || it.boxes.isEmpty()) {
                    //如果为空就直接丢给上层处理
                    emit(OuQiRecommendResponse().run {
                        totalBoxes = it.boxes
                        return@run this
                    })
                } else {
                    // IDs are gathered in list order; for example, boxes 7 and 9 give the request
                    // ids [7, 9].
                    val ids = arrayListOf<Long>()
                    it.boxes.forEach {box->
                        ids.add(box.id)
                    }
                    val bean = ClassifyDescRequestBean().also {request->
                        request.ids = ids
                    }
                    // Fetch the favorite state for the listed boxes and merge it in
                    flowOf(getClassifyDesc(viewModelScope,bean))
                        .map { inner -> inner.await() }
                        .flowOn(Dispatchers.IO)
                        .collect(FavoriteMergeCollector(this, it))
                }
            }
        viewModelScope.launch {
            recommendResponseFlow.flowOn(Dispatchers.IO)
                .onStart { setEffect { BasePageEffect.ShowLoading } }
                .onCompletion { setEffect { BasePageEffect.CloseLoading } }
                .flowOn(Dispatchers.Default)
                .catch {
                    // This catches failures from the list request, the favorite request and the
                    // merge alike.
                    TLog.e("newUI", "请求异常+${it.message}")
                    setEffect { RequestErrorEffect }
                    if (isLoadMore) {
                        setState(SetLoadMoreFailedState)
                    } else {
                        setState(SetRefreshFailedState)
                    }
                }
                .collect(object : FlowCollector<OuQiRecommendResponse> {
                    override suspend fun emit(value: OuQiRecommendResponse) {
                        // For example, a refresh sets page to 0 and requests page 0, and this then
                        // makes the next load-more request page 1.
                        page++
                        value.totalBoxes.forEach {
                            it.mType = 3
                        }
                        // copy leaves the other field at its previous value, so only the slot for
                        // this kind of load changes.
                        if (isLoadMore) {
                            setState(SetRecommendResponseState(value))
                        } else {
                            setState(SetRecommendListState(value))
                        }
                    }
                }
                )
        }
    }
    /**
     * Copies is_favorite and favorite onto the boxes of the original response by matching id, then
     * emits a new response built from those same box objects to the enclosing transform.
     */
    class FavoriteMergeCollector(
        private val collector: FlowCollector<OuQiRecommendResponse>,
        private val response: YiFanResponse
        ):FlowCollector<DescribeMachineContainer>{
        override suspend fun emit(value: DescribeMachineContainer) {
            value.boxes.forEach {
                // The first box with a matching id gets the values. Descriptions with no matching
                // box are ignored, and boxes with no description keep their old values.
                response.boxes.firstOrNull { box ->
                    box.id == it.id
                }?.apply {
                    this.isFavorite = it.is_favorite
                    this.favorite = it.favorite
                }
            }
            val result = OuQiRecommendResponse().run {
                totalBoxes = response.boxes
                return@run this
            }
            collector.emit(result)
        }
    }

    /**
     * Reducer for a load-more page; it leaves list untouched.
     */
    class SetRecommendResponseState(private val response: OuQiRecommendResponse) :
        (OqsCommonFmState) -> OqsCommonFmState {
        override fun invoke(oldState: OqsCommonFmState): OqsCommonFmState {
            return oldState.copy(response = this.response) //设置新的翻页请求
        }
    }

    class SetRecommendListState(private val response: OuQiRecommendResponse) :
        (OqsCommonFmState) -> OqsCommonFmState {
        override fun invoke(oldState: OqsCommonFmState): OqsCommonFmState {
            return oldState.copy(list = response) //设置新的刷新请求
        }
    }

    /**
     * On refresh failure, list gets an empty response flagged isSuccess false, so the view reads
     * the failure from the same field a refresh fills.
     */
    object SetRefreshFailedState: (OqsCommonFmState) -> OqsCommonFmState {
        override fun invoke(oldState: OqsCommonFmState): OqsCommonFmState {
            val response = OuQiRecommendResponse().run {
                isSuccess = false
                return@run this
            }
            return oldState.copy(list = response)
        }
    }

    /**
     * Same as the refresh failure, but it marks the response field used by load-more pages.
     */
    object SetLoadMoreFailedState :
        (OqsCommonFmState) -> OqsCommonFmState {

        override fun invoke(oldState: OqsCommonFmState): OqsCommonFmState {
            val response = OuQiRecommendResponse().run {
                isSuccess = false
                return@run this
            }
            return oldState.copy(response = response)
        }
    }

}
