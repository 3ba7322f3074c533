/*
 * Turns CabinetFmEvent values into network requests and folds each result into one field of
 * CabinetFmState. handleEvent is the single entry point: it picks a private loader, which calls a
 * request function with viewModelScope, wraps the awaited result in a flow running on
 * Dispatchers.IO, and hands that flow to toRequest with a callback that calls setState. The
 * recommendation loader adds a second request that describes the returned machines and joins both
 * answers by id. Page counters kept in the view model decide which page each load asks for. The
 * nested update classes offer the same single-field state changes as objects for setViewState.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.bean.responsebean.DescribeMachine
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.data.http.addFavorite
import cc.topop.sellevan.data.http.addMangheFavorite
import cc.topop.sellevan.data.http.changeEggProtect
import cc.topop.sellevan.data.http.getCabinetList
import cc.topop.sellevan.data.http.getDescribeMachines
import cc.topop.sellevan.data.http.getEggDetail
import cc.topop.sellevan.data.http.getMachineShopList
import cc.topop.sellevan.data.http.getRecommendCabinetList
import cc.topop.sellevan.data.http.removeFavorite
import cc.topop.sellevan.data.http.removeMangheFavorite
import cc.topop.sellevan.account.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

class CabinetFmViewModel : BaseViewModel<CabinetFmState, CabinetFmEvent>() {

    /**
     * Page sent with the next recommendation request. A plain load resets it to 0, a refresh keeps
     * it, and a page change event sets it directly.
     */
    internal var recomPage: Int = 0
    /**
     * Holds recomPage as it was before the last ChangeRecomPage event; nothing in this class reads
     * it back.
     */
    internal var prevRecomPage: Int = 0
    /**
     * Page sent with the next cabinet list request. A plain load resets it to 0 while a refresh
     * sends whatever value it holds, and no code here advances it.
     */
    var cabinetPage: Int = 0

    override fun providerInitialState(): CabinetFmState {
        // All nine state fields start null, and each is filled only by the request whose callback
        // sets it.
        return CabinetFmState(null, null, null, null, null, null, null, null, null)
    }

    override fun viewModelInit() {

    }

    /**
     * Loads the cabinet list filtered by map for cabinetPage. With isRefresh false the page is
     * reset to 0 first, so a load always asks for the first page.
     */
    private fun toGetCabData(map: HashMap<String, String>, isRefresh: Boolean) {
        if (!isRefresh) cabinetPage = 0
        val async1 = getCabinetList(viewModelScope,cabinetPage,map)
        // The flow awaits async1 and emits its single result, with the await moved to
        // Dispatchers.IO by flowOn.
        val flow1= flow {
            emit(async1.await())
        }.flowOn(Dispatchers.IO)
        flow1.toRequest(this, true, null, { response ->
            setState { copy(cabinet = response) }
        })
    }

    /**
     * Loads one page of recommended machines and stores it in one of three state fields, checking
     * isChangePage first, then isRefresh, else recommend. Example: ChangeRecomPage with page 2
     * calls this with isRefresh false and isChangePage true, so recomPage stays 2 and the list
     * lands in changePageRecommend.
     */
    private fun toGetCabRecomData(isRefresh: Boolean, isChangePage: Boolean = false) {
        // Only a plain load resets the page; a refresh or page change keeps recomPage, which
        // ChangeRecomPage has already set.
        if (!isRefresh && !isChangePage) recomPage = 0
        val async1 = getRecommendCabinetList(viewModelScope,recomPage)
        val flow1= flow {
            emit(async1.await())
        }.flowOn(Dispatchers.IO).transform { container ->
            val descAsync = getDescribeMachines(viewModelScope, container)
            flow {
                emit(descAsync.await())
            }.collect { descGacha ->
                // Pair each described machine with the recommended machine of the same id
                val list = ArrayList<LocalMachine>()
                for (machine in descGacha.machines.orEmpty()) {
                    // Described machines with no matching id in the container are dropped, and the
                    // list follows the order of descGacha. Example: container ids 3 and 5 with
                    // described ids 5 and 7 give a single LocalMachine for id 5.
                    container.machines.firstOrNull { it.id == machine.id }?.let {
                        list.add(LocalMachine(it, DescribeMachine(machine.id, machine.favorite, machine.is_favorite), null))
                    }
                }
                emit(LocalMachineList(list))
            }
        }
        flow1.toRequest(this, false, null, { list ->
            if (isChangePage) {
                setState { copy(changePageRecommend = list) }
            } else if (isRefresh) {
                setState { copy(refreshRecommend = list) }
            } else {
                setState { copy(recommend = list) }
            }
        })
    }


    /**
     * Sends the new protect flag for one egg. toRequest gets two callbacks here: the first stores
     * the event in protect, the second in secondProtect.
     */
    private fun toChangeEggProtect(change: CabinetFmEvent.ChangeEggProtect) {
        val async1 = changeEggProtect(viewModelScope,ProtectRequestBean(change.eggId, change.protect))
        val flow1= flow {
            emit(async1.await())
        }.flowOn(Dispatchers.IO)
        flow1.toRequest(this, true, null, {
            setState { copy(protect = change) }
        }, {
            setState { copy(secondProtect = change) }
        })
    }


    /**
     * Fetches the detail of one egg by id and stores the whole response in detail.
     */
    private fun toGetEggDetails(select: CabinetFmEvent.RequestDetail) {
        val async1 = getEggDetail(viewModelScope,select.id)
        val flow= flow {
            emit(async1.await())
        }.flowOn(Dispatchers.IO)
        flow.toRequest(this, true, null, { response ->
            setState { copy(detail = response) }
        })
    }

    /**
     * Picks one of four favorite endpoints: SOURCE_TYPE_MANGHE chooses the manghe pair and any
     * other source type the plain pair, while isFavorite chooses add over remove. Every branch
     * stores the same event in machineAction and ignores the response body.
     */
    private fun toFavorite(select: CabinetFmEvent.ToggleFavorite) {
        if (select.sourceType == Machine.SOURCE_TYPE_MANGHE) {
            if (select.isFavorite) {
                val async1 = addMangheFavorite(viewModelScope,select.id)
                val flow= flow {
                    emit(async1.await())
                }.flowOn(Dispatchers.IO)
                flow.toRequest(this, true, null, {
                    setState { copy(machineAction = select) }
                })
            } else {
                val async1 = removeMangheFavorite(viewModelScope,select.id)
                val flow= flow {
                    emit(async1.await())
                }.flowOn(Dispatchers.IO)
                flow.toRequest(this, true, null, {
                    setState { copy(machineAction = select) }
                })
            }
        } else {
            if (select.isFavorite) {
                val async1 = addFavorite(viewModelScope,select.id)
                val flow= flow {
                    emit(async1.await())
                }.flowOn(Dispatchers.IO)
                flow.toRequest(this, true, null, {
                    setState { copy(machineAction = select) }
                })
            } else {
                val async1 = removeFavorite(viewModelScope,select.id)
                val flow= flow {
                    emit(async1.await())
            }.flowOn(Dispatchers.IO)
                flow.toRequest(this, true, null, {
                    setState { copy(machineAction = select) }
                })
            }
        }
    }

    private fun toGetMachineShopList() {
        // Requests page 0 of the machine shop list for the current user, sending id 0 when
        // UserManager has no user.
        val async1 = getMachineShopList(viewModelScope,0,
            UserManager.getUser()?.id ?: 0
        )
        val flow= flow {
            emit(async1.await())
        }.flowOn(Dispatchers.IO)
        flow.toRequest(this, true, null, { toys ->
            setState { copy(toys = toys) }
        })

    }

    /**
     * Routes each event to one loader. EggFavorite and ToFavorite are converted to ToggleFavorite,
     * so all favorite changes take the same path through toFavorite.
     */
    override fun handleEvent(event: CabinetFmEvent) {
        when (event) {
            is CabinetFmEvent.LoadCabinet -> {
                toGetCabData(event.map, false)
            }
            is CabinetFmEvent.LoadRecommend -> {
                toGetCabRecomData(false)
            }
            is CabinetFmEvent.RefreshCabinet -> {
                toGetCabData(event.map, true)
            }
            is CabinetFmEvent.RefreshRecommend -> {
                toGetCabRecomData(true)
            }
            is CabinetFmEvent.ChangeEggProtect -> {
                toChangeEggProtect(event)
            }
            is CabinetFmEvent.RequestDetail -> {
                toGetEggDetails(event)
            }
            is CabinetFmEvent.ToggleFavorite -> {
                toFavorite(event)
            }
            is CabinetFmEvent.LoadMachineShopList -> {
                toGetMachineShopList()
            }
            is CabinetFmEvent.EggFavorite -> {
                toFavorite(event.toToggle())
            }
            is CabinetFmEvent.ToFavorite -> {
                toFavorite(CabinetFmEvent.ToggleFavorite(event.id, event.isFavorite, event.sourceType, event.position))
            }
            is CabinetFmEvent.ChangeRecomPage -> {
                // The old page is saved before recomPage is overwritten. The page must be set
                // before the loader runs, because the loader reads recomPage when it builds the
                // request.
                prevRecomPage = recomPage
                recomPage = event.page
                toGetCabRecomData(isRefresh = false, isChangePage = true)
            }
        }
    }

    /** Applies an update that the request helpers of this package push after a request. */
    fun setViewState(update: ViewStateUpdate) = setState { update.reduce(this) }

    /**
     * The builder is called at once on the calling thread, and its update is applied like the
     * direct overload.
     */
    fun setViewState(builder: () -> ViewStateUpdate) = setViewState(builder())

    /**
     * Each update class below replaces exactly one field of the state through copy, leaving the
     * others as they were; setViewState applies it.
     */
    class DetailProductUpdate(private val detail: CabinetDetailProductResponse) : ViewStateUpdate() {
        override fun reduce(state: CabinetFmState) = state.copy(detail = detail)
    }

    class ProtectStateUpdate(private val protect: CabinetFmEvent.ChangeEggProtect) : ViewStateUpdate() {
        override fun reduce(state: CabinetFmState) = state.copy(protect = protect)
    }

    class SecondProtectStateUpdate(private val protect: CabinetFmEvent.ChangeEggProtect) : ViewStateUpdate() {
        override fun reduce(state: CabinetFmState) = state.copy(secondProtect = protect)
    }

    /** A refreshed recommendation page. */
    class ListStateUpdate(private val list: LocalMachineList) : ViewStateUpdate() {
        override fun reduce(state: CabinetFmState) = state.copy(refreshRecommend = list)
    }

    /** A recommendation page asked for by a page change. */
    class FilteredListStateUpdate(private val list: LocalMachineList) : ViewStateUpdate() {
        override fun reduce(state: CabinetFmState) = state.copy(changePageRecommend = list)
    }

    class DefaultListStateUpdate(private val list: LocalMachineList) : ViewStateUpdate() {
        override fun reduce(state: CabinetFmState) = state.copy(recommend = list)
    }

    /**
     * This class and MachineRefreshUpdate both convert the event with toToggle and pass the same
     * ToggleFavorite to MachineActionUpdate, so they differ only in type.
     */
    class MachineToggleUpdate(event: CabinetFmEvent.EggFavorite) : MachineActionUpdate(event.toToggle())

    class MachineRefreshUpdate(event: CabinetFmEvent.EggFavorite) : MachineActionUpdate(event.toToggle())

    /**
     * Builds the ToggleFavorite from the same four fields that handleEvent uses for a ToFavorite
     * event.
     */
    class MachineSelectUpdate(event: CabinetFmEvent.ToFavorite) : MachineActionUpdate(
        CabinetFmEvent.ToggleFavorite(event.id, event.isFavorite, event.sourceType, event.position)
    )

    /** Pairs each described machine with the recommended machine of the same id, as toGetCabRecomData does. */
    class MachineListCollector(
        private val downstream: FlowCollector<LocalMachineList>,
        private val container: MachineContainer
    ) : FlowCollector<DescribeMachineContainer> {
        /**
         * Emits exactly one list downstream per described container. The list is empty when
         * nothing matches or when machines is null.
         */
        override suspend fun emit(value: DescribeMachineContainer) {
            val list = ArrayList<LocalMachine>()
            for (machine in value.machines.orEmpty()) {
                container.machines.firstOrNull { it.id == machine.id }?.let {
                    list.add(LocalMachine(it, DescribeMachine(machine.id, machine.favorite, machine.is_favorite), null))
                }
            }
            downstream.emit(LocalMachineList(list))
        }
    }
}
