package cc.topop.sellevan.ui.exshop.shop.contract

import cc.topop.sellevan.ui.base.view.BaseView

/** A screen that redeems exchange-zone prizes through ExShopPresenter. */
interface ExDetailView : BaseView {

    /** The redeem went through. */
    fun onExchangeSuccess()
}
