package cc.topop.sellevan.ui.mine.exchange.contract

import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.mine.exchange.ExchangeRedeemCount

/** A screen that shows how many of a prize the user already redeemed. */
interface ExchangeRedeemCountView : BaseView {
    fun onRedeemCountChanged(mExchangeRedeemCount: ExchangeRedeemCount)
}

interface ExchangeRedeemCountPresenter {
    fun refreshRedeemCount(prizeId: Long, type: Int, sourceType: Int?)
}
