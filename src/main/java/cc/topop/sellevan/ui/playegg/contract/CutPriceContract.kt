package cc.topop.sellevan.ui.playegg.contract

import cc.topop.sellevan.bean.responsebean.CutPriceResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/** The price-cut (砍价) list. */
interface CutPriceView : BaseView {

    fun showData(responseBean: CutPriceResponseBean, isLoadMore: Boolean)

    /** The price cut at [position] was cancelled. */
    fun removeItem(position: Int)
}

interface CutPricePresenter {

    /** First page when false, the next page when true. */
    fun loadDiscounts(isLoadMore: Boolean)

    /** Cancels price cut [id], shown at [position]. */
    fun cutPrice(id: Long, position: Int)
}
