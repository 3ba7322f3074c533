package cc.topop.sellevan.ui.eggcabinet.contract

import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView

/** The swap list of one cabinet item; the answers have empty defaults. */
interface BradeLiaSwapView : FleaMarketSwapView {

    /** [isUserOn] is the state of the user's swap switch. */
    fun onGetSwapDataSuccess(resBean: SwapMachineListResponse, machine: BradeLiaMachine?, isUserOn: Boolean) {}
}

interface BradeLiaSwapPresenter {

    fun getSwapData(cabinetId: Long, page: Int?, isUserOn: Boolean)
}
