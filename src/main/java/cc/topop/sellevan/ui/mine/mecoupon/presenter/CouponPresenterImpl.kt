/*
 * Picks one of CouponModel's three coupon requests, runs it through the shared load helper and
 * routes the unwrapped CouponValidList to whichever CouponView callback the calling screen
 * overrides; the interface defaults are empty, so callbacks a screen does not override do nothing.
 */
package cc.topop.sellevan.ui.mine.mecoupon.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.MachineBuyCouponRequest
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponListView
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponPresenter
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponView
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponModel
import io.reactivex.Observable

class CouponPresenterImpl(view: CouponView, model: CouponModel) :
    BasePresenter<CouponView, CouponModel>(view, model), CouponPresenter {

    override fun getCouponValid(machineId: Long, request: MachineBuyCouponRequest?) {
        val m = model ?: return
        // Without a request it asks for the machine's coupons; with one, for its count and
        // product_id, e.g. count 3 of product 42 on machine 7.
        val source = if (request == null) m.getMachineCoupons(machineId)
        else m.getGachaCoupons(machineId, request.count, request.product_id)
        load(source) { view?.onGetCouponValidSuccess(it) }
    }

    override fun loadValidCoupons(id: Long) {
        val m = model ?: return
        load(m.getMachineCoupons(id)) {
            // Calls both callbacks, so a list screen that overrides only onValidCouponsLoaded
            // still gets the result.
            view?.onCouponValidLoaded(it)
            (view as? CouponListView)?.onValidCouponsLoaded(it)
        }
    }

    override fun getCouponValidList(id: Long) {
        val m = model ?: return
        load(m.getCabinetCompleteCoupons(id)) { view?.onCouponValidList(it) }
    }

    private fun load(source: Observable<BaseBean<CouponValidList>>, onResult: (CouponValidList) -> Unit) {
        // Returns without subscribing if the view or context is gone; the cold source is then
        // never run, so no request is sent.
        val v = view ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<CouponValidList>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<CouponValidList>(ctx, v) {
                override fun onNext(t: CouponValidList) {
                    onResult(t)
                }
            })
    }
}
