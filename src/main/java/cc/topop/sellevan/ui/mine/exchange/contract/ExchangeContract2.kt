package cc.topop.sellevan.ui.mine.exchange.contract

import cc.topop.sellevan.bean.responsebean.ExchangeProducts2
import cc.topop.sellevan.ui.base.view.BaseView

/** The "more exchange" grid (更多兑换 / VIPn专属) of one level. */
interface ExchangeView2 : BaseView {
    fun showProducts(mExchangeProducts: ExchangeProducts2, isLoadMore: Boolean)
}

interface ExchangePresenter2 {
    /** [level] 0 is the general list, any other a VIP level; [isLoadMore] asks for the next page. */
    fun loadExchangeProducts(level: Int, isLoadMore: Boolean)
}
