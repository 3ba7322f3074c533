package cc.topop.sellevan.ui.eggcabinet.contract

import cc.topop.sellevan.bean.responsebean.EggCabinetProtectBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.ui.base.view.BaseView

/** The view of EggCabinetPresenter: the cabinet pages, the cabinet search and the protect (lock) switch. */
interface EggCabinetView : BaseView {
    fun onGetEggCabinetDataSuccess(responseBean: EggCabinetResponseBean, isLoadMore: Boolean) {}

    /** An empty cabinet answers with recommended machines instead of products. */
    fun onSuccessGetMachine(machines: List<LocalMachine>?, isLoadMore: Boolean) {}

    fun onGetDataError() {}

    fun onSearchEgg(responseBean: EggCabinetResponseBean, isLoadMore: Boolean) {}

    fun onSearchEggErr() {}

    fun onProtectSuccess(bean: EggCabinetProtectBean) {}

    /** [protect] is the state that was asked for and failed. */
    fun showToProtectError(protect: Boolean) {}
}
