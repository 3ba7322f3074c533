/*
 * Redeems exchange-zone prizes. Both public methods build the request through the model and pass
 * it to one private helper. The helper unwraps the BaseBean with compatResult, subscribes with a
 * ProgressSubcriber and calls onExchangeSuccess when a result arrives. If the model, view or
 * context is missing, nothing is requested.
 */
package cc.topop.sellevan.ui.exshop.shop.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.exshop.shop.contract.ExDetailView
import cc.topop.sellevan.ui.exshop.shop.model.ExShopModel
import io.reactivex.Observable

/** Redeems exchange-zone prizes and tells the view when it went through. */
class ExShopPresenter(view: ExDetailView, model: ExShopModel) :
    BasePresenter<ExDetailView, ExShopModel>(view, model) {

    /**
     * Redeems number units of the given type, without a prize id.
     */
    fun exchangeShop(type: Int, number: Int) {
        val m = model ?: return
        request(m.exchangeShop(type, number))
    }

    /**
     * Redeems a specific prize by id. sourceType may be null.
     */
    fun exchangeShopWithId(id: Long, type: Int, number: Int, sourceType: Int?) {
        val m = model ?: return
        request(m.exchangeShopWithId(id, type, number, sourceType))
    }

    /**
     * The view and context are checked before subscribing, so a presenter without them makes no
     * call at all.
     */
    private fun request(source: Observable<BaseBean<BaseBeanNoData>>) {
        val v = view ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<BaseBeanNoData>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<BaseBeanNoData>(ctx, v) {
                override fun onNext(t: BaseBeanNoData) {
                    // The response body is not passed on; the view only learns that the redeem
                    // succeeded.
                    v.onExchangeSuccess()
                }
            })
    }
}
