package cc.topop.sellevan.ui.eggcabinet.contract

import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView

/** The swap list of one cabinet item; the answers have empty defaults. */
interface BradeLiaSwapView : FleaMarketSwapView {

    /** [isUserOn] is the state of the user's swap switch. */
    fun onGetSwapDataSuccess(resBean: SwapMachineListResponse, machine: BradeLiaMachine?, isUserOn: Boolean) {}

    /** The swap terms of a cabinet item (points it costs, description, rule link). */
    fun onBradeLiaSwapCabinetDetailSuccess(mSwapDetailResponse: SwapDetailResponse) {}

    /** A swap was published or modified. */
    fun onBradeLiaSwapCabinetSuccess() {}

    /** A published swap was taken back. */
    fun onBradeLiaSwapCancel() {}
}

interface BradeLiaSwapPresenter {

    fun getSwapData(cabinetId: Long, page: Int?, isUserOn: Boolean)

    fun getBradeLiaSwapCabinetDetail(cabinetId: Long)

    /** Offers a cabinet item for the wished products. */
    fun postBradeLiaSwapCabinet(swapRequest: BradeLiaSwapRequest)

    fun modifyBradeLiaSwapCabinet(swapRequest: BradeLiaSwapRequest)

    /** Sends a changed wish list of a published swap. */
    fun submitSwap(swapRequest: BradeLiaSwapRequest)

    /** Takes back the published swap of a cabinet item. */
    fun cancelSwap(cabinetId: Long)
}
