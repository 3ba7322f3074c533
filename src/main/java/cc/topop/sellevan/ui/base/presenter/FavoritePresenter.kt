/*
 * Favourites or unfavourites a yifan box through the Observable that YiFanModel returns. The call
 * goes through RxHttpReponseCompat.compatResult and a ProgressSubcriber, and on success the view
 * learns the box id and list position. Both public methods share request.
 */
package cc.topop.sellevan.ui.base.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView
import cc.topop.sellevan.ui.yifan.model.YiFanModel
import io.reactivex.Observable

/** Favourites and unfavourites yifan boxes and tells the view the box id and list position. */
class FavoritePresenter(view: FleaMarketSwapView, model: YiFanModel) :
    BasePresenter<FleaMarketSwapView, YiFanModel>(view, model) {

    fun favoriteYiFan(id: Long, position: Int) {
        // With no model, nothing is sent and the view gets no callback.
        val yiFanModel = model ?: return
        request(yiFanModel.favoriteYiFan(id)) { view?.onYiFanFavoriteSuccess(id, position) }
    }

    fun unFavoriteYiFan(id: Long, position: Int) {
        val yiFanModel = model ?: return
        request(yiFanModel.unFavoriteYiFan(id)) { view?.onYiFanUnFavoriteSuccess(id, position) }
    }

    private fun request(source: Observable<BaseBean<BaseBeanNoData>>, onResult: () -> Unit) {
        // If the view is not a BaseView or no context can be found, the request is silently
        // skipped.
        val baseView = view as? BaseView ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<BaseBeanNoData>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<BaseBeanNoData>(ctx, baseView) {
                // onResult runs only here, so a failed request never reaches the view's success
                // callbacks.
                override fun onNext(t: BaseBeanNoData) {
                    onResult()
                }
            })
    }
}
