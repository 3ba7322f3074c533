/*
 * Fetches either a single cabinet item's detail or a whole cabinet's detail through the model.
 * Each result is unwrapped by RxHttpReponseCompat.compatResult, which is bound to the hosting
 * BaseActivity, and is then delivered by a ProgressSubcriber to several view callbacks in a fixed
 * order. The item request carries the list position into every callback, so the view can tell
 * which row the result is for. loadProductDetail and loadCabinetDetail only forward to the
 * matching get method.
 */
package cc.topop.sellevan.ui.eggcabinet.presenter

import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetDetailPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetDetailView
import cc.topop.sellevan.ui.eggcabinet.model.CabinetDetailModel

/** Loads a cabinet item's detail and hands it to the view with the list position it was asked for. */
class CabinetDetailPresenterImpl(view: CabinetDetailView, model: CabinetDetailModel) :
    BasePresenter<CabinetDetailView, CabinetDetailModel>(view, model), CabinetDetailPresenter {

    override fun getCabinetItemDetail(cabinetId: Long, position: Int) {
        // The chain uses safe calls throughout, so a null model means no request is made and no
        // callback fires.
        model?.getCabinetItemDetail(cabinetId)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<CabinetDetailProductResponse>(context!!, view!!) {
                // All three callbacks receive the same response and position, in this order: the
                // success notice, then the product list, then the detail dialog.
                override fun onNext(t: CabinetDetailProductResponse) {
                    view?.onGetCabinetItemDetailSuccess(t, position)
                    view?.onCabinetDetailProducts(t, position)
                    view?.showProductDetailDialog(t, position)
                }
            })
    }

    override fun loadProductDetail(cabinetId: Long, position: Int) = getCabinetItemDetail(cabinetId, position)

    override fun getCabinetDetail(cabinetId: Long) {
        model?.getCabinetDetail(cabinetId)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<CabinetDetail>(context!!, view!!) {
                // The same CabinetDetail goes to both callbacks, with onCabinetDetailLoaded called
                // first.
                override fun onNext(t: CabinetDetail) {
                    view?.onCabinetDetailLoaded(t)
                    view?.onCabinetDetail(t)
                }
            })
    }

    override fun loadCabinetDetail(cabinetId: Long) = getCabinetDetail(cabinetId)
}
