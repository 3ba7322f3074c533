package cc.topop.sellevan.ui.mine.exchange.contract

import cc.topop.sellevan.bean.responsebean.ExchangeProducts
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.ui.base.view.BaseView

/** The points store: the product groups and, in its header, the user with the member levels. */
interface ExchangeView : BaseView {

    fun showProducts(dataBean: ExchangeProducts, isLoadMore: Boolean)

    fun showUserInfo(user: User, experenceResponseBean: ExperenceResponseBean)
}

interface ExchangePresenter {

    fun loadProducts()

    fun loadUserInfo()
}
