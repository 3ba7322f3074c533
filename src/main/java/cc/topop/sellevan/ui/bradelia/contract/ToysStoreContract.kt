package cc.topop.sellevan.ui.bradelia.contract

import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.ui.base.view.BaseView

/** A user's toy store (中古玩具店): the items the user has on consignment. */
interface ToysStoreView : BaseView {
    fun onToysLoaded(dataBean: MyBradeLiaToys, isLoadMore: Boolean)
}

interface ToysStorePresenter {
    /** The first page of [userId]'s store, or the next one when [isLoadMore]. */
    fun getUserToys(isLoadMore: Boolean, userId: Long?)
}
