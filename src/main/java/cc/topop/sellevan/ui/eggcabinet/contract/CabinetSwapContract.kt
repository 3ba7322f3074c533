package cc.topop.sellevan.ui.eggcabinet.contract

import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen that shows the products of a gacha machine (the swap candidates of a cabinet item). */
interface EggDrawView : BaseView {
    fun onGetEggDetailSuccess(responseBean: EggDetailResponseBean) {}
}

interface CabinetSwapPresenter {
    /** The products of the machine [sourceId] a cabinet item came from. */
    fun getSwapDetail(sourceId: Long)
}
