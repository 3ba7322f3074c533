/*
 * Loads a header recommendation and a paged gacha machine list, then pairs each listed machine
 * with its fetched description before publishing state. A Refresh event runs loadHeader and
 * restarts the list at page 0, while LoadMore continues from the current page. For each list
 * request, fetchGachaList is awaited on the IO dispatcher, and the machine ids and source types
 * are sent to fetchMachineDescribe. Matching entries become LocalMachine items, which are passed
 * to the toRequest block. The shared page counter advances only inside that block.
 */
package cc.topop.sellevan.ui.gacha.view

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.RecommendCombineResponseBean
import cc.topop.sellevan.bean.responsebean.RecommendResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.fetchGachaList
import cc.topop.sellevan.data.http.fetchHomeRecommend
import cc.topop.sellevan.data.http.fetchMachineDescribe
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.ui.recomdClassify.model.ClassifyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class GachaRecomdFmViewModel : BaseViewModel<GachaRecomdFmState, GachaRecomdFmEvent>() {


    /**
     * Page index passed to buildPageParams; for example, after a refresh loads page 0 it becomes
     * 1, so the next LoadMore asks for page 1.
     */
    private var page = 0

    override fun providerInitialState(): GachaRecomdFmState {
        return GachaRecomdFmState(null, null, null)
    }

    override fun handleEvent(event: GachaRecomdFmEvent) {
        // Dispatch is by runtime class, so each branch needs an explicit cast, and any other event
        // type is ignored.
        when (event::class) {
            GachaRecomdFmEvent.Refresh::class -> {
                val refresh = event as GachaRecomdFmEvent.Refresh
                loadHeader()
                loadGachaList(
                    false,
                    refresh.id,
                    refresh.sourceType,
                    refresh.params
                )
            }
            GachaRecomdFmEvent.LoadMore::class -> {
                val loadMore = event as GachaRecomdFmEvent.LoadMore
                loadGachaList(
                    true,
                    loadMore.id,
                    loadMore.sourceType,
                    loadMore.params
                )
            }
        }
    }

    override fun viewModelInit() {}


    /**
     * 加载扭蛋列表
     */
    private fun loadGachaList(
        isLoadMore: Boolean,
        id: Int?,
        sourceType: Int?,
        params: HashMap<String, String>?
    ) {
        // Reset before building params so a refresh always requests the first page.
        if (!isLoadMore) {
            page = 0
        }
        // Requests pages of 10 machines.
        val pageParams = ClassifyModel().buildPageParams(page, 10, id, sourceType, params)
        flowOf(
            fetchGachaList(
                viewModelScope,
                pageParams
            )
        )
            .map {
                it.await()
            }
            .flowOn(Dispatchers.IO)
            .transform { machineList ->
                val machineIds = ArrayList<Long>()
                // Filled in step with machineIds, so index i of both lists describes the same
                // machine.
                val machineTypes = ArrayList<Int>()
                val bean = ClassifyDescRequestBean()
                machineList.machines.forEach {
                    machineIds.add(it.id)
                    machineTypes.add(it.favoriteSrourceType)
                }
                bean.ids = machineIds
                bean.source_type = machineTypes
                flowOf(
                    fetchMachineDescribe(
                        viewModelScope,
                        bean
                    )
                )
                    .map {
                        return@map it.await()
                    }
                    .flowOn(Dispatchers.IO)
                    .collect { describe ->
                        val finalList = ArrayList<LocalMachine>()
                        // Result order follows the describe response, and described entries with
                        // no matching id in the page are dropped, so finalList can be shorter than
                        // the page. With duplicate ids, find pairs the first match.
                        describe.machines.forEach { described ->
                            machineList.machines.find {
                                it.id == described.id
                            }?.apply {
                                finalList.add(LocalMachine(this, described, null))
                            }
                        }
                        // The list is wrapped with a freshly constructed RecommendResponse so it
                        // fits the combined bean.
                        emit(
                            RecommendCombineResponseBean(
                                RecommendResponse(),
                                LocalMachineList(finalList)
                            )
                        )
                    }
            }
            .toRequest(this, true) {
                // Incremented before state is set, in both branches, so the next LoadMore moves
                // past the page just delivered.
                page++
                if (isLoadMore) {
                    setState {
                        this.copy(combine = it)
                    }
                } else {
                    // A refresh writes to recommend and a load-more writes to combine, so
                    // observers can tell a replaced list from an appended page.
                    setState {
                        this.copy(recommend = it)
                    }
                }
            }
    }

    /**
     * 加载Header型推荐
     */
    private fun loadHeader() {
        // Runs independently of the list request, and its result goes only to header.
        flowOf(
            fetchHomeRecommend(
                viewModelScope
            )
        )
            .map {
                it.await()
            }
            .flowOn(Dispatchers.IO)
            .toRequest(this, false) {
                setState {
                    this.copy(header = it)
                }
            }
    }
}
