package cc.topop.sellevan.ui.mine.exchange.contract

import cc.topop.sellevan.bean.responsebean.MachineCollectActivityList
import cc.topop.sellevan.ui.base.view.BaseView

/** The collect zone (收集奖专区): the collect activities with their prizes, page by page. */
interface ExchangeCollectView : BaseView {
    fun onActivitiesLoaded(mMachineCollectActivityList: MachineCollectActivityList, isLoadMore: Boolean)
}

interface ExchangeCollectPresenter {
    /** [isLoadMore] asks for the next page; false starts again from the first. */
    fun getCollectActivities(isLoadMore: Boolean)
}
