package cc.topop.sellevan.ui.mine.exchange.contract

import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.ExchangeRuleProgresses
import cc.topop.sellevan.ui.base.view.BaseView

/** The exchange detail screens: the prize with its unlock rules and the user's progress on them. */
interface ExchangeDetailView : BaseView {
    fun onExchangeDetailLoaded(
        mExchangePointDetailResponse: ExchangePointDetailResponse,
        mExchangeRuleProgresses: ExchangeRuleProgresses
    )
}

interface ExchangeDetailPresenter {
    fun loadExchangeDetail(prizeId: Long, type: Int, sourceType: Int?)
}
