package cc.topop.sellevan.ui.playegg.contract

import cc.topop.sellevan.bean.local.Discount
import cc.topop.sellevan.ui.base.view.BaseView

/** The price-cut (砍价) panel of a machine's pay dialog. */
interface DiscountView : BaseView {

    fun onDiscountReceived(discount: Discount)
}

interface DiscountPresenter {

    /** Loads the user's price cut of machine [machineId]. */
    fun loadDiscount(machineId: Long)
}
