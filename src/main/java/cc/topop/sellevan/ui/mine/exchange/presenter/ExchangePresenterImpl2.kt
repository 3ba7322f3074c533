package cc.topop.sellevan.ui.mine.exchange.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExchangeProducts
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangePresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Loads the points store: the product groups, and the user with the level table for the header. */
class ExchangePresenterImpl2(view: ExchangeView, model: ExchangeModel) :
    BasePresenter<ExchangeView, ExchangeModel>(view, model), ExchangePresenter {

    override fun loadProducts() {
        val m = model ?: return
        request(m.getProducts()) { products: ExchangeProducts ->
            view?.showProducts(products, false)
        }
    }

    /** The user first, then the levels; the header is filled once both have arrived. */
    override fun loadUserInfo() {
        val m = model ?: return
        request(m.getMyInfo()) { user: User ->
            request(m.getLevels()) { levels: ExperenceResponseBean ->
                view?.showUserInfo(user, levels)
            }
        }
    }

    private fun <T> request(source: Observable<BaseBean<T>>, onResult: (T) -> Unit) {
        val v = view ?: return
        val ctx = context ?: return
        // The store is a fragment of a NewBaseVMActivity, not a BaseActivity, so the result is
        // unwrapped without the activity binding and brought back to the main thread here.
        source.compose(RxHttpReponseCompat.compatResultApplication<T>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressSubcriber<T>(ctx, v) {
                override fun onNext(t: T) {
                    onResult(t)
                }
            })
    }
}
