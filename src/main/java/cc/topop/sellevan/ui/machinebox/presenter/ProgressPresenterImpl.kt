/*
 * Requests a machine's collecting progress through MangHeProgressModel and hands the result to the
 * listener's onGetMangheProgressSuccess, with the subscriber's progress display turned off.
 */
package cc.topop.sellevan.ui.machinebox.presenter

import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxActionListener
import cc.topop.sellevan.ui.machinebox.contract.MachineProgressPresenter
import cc.topop.sellevan.ui.machinebox.model.MangHeProgressModel

/** Loads which products of a blind-box machine the user has collected. */
class ProgressPresenterImpl(view: MachineBoxActionListener, model: MangHeProgressModel) :
    BasePresenter<MachineBoxActionListener, MangHeProgressModel>(view, model), MachineProgressPresenter {

    override fun getMangheProgress(machineId: Long) {
        // Returns without a request if the view, context or model is missing.
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // The context is cast to BaseActivity for the result transformer, so it must be one.
        m.getMangheProgress(machineId)
            .compose(RxHttpReponseCompat.compatResult<ExchangePointDetailResponse>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<ExchangePointDetailResponse>(ctx, v) {
                override fun onNext(t: ExchangePointDetailResponse) {
                    // Reads view again when the result arrives instead of using v; if it is null
                    // by then, no callback is made.
                    view?.onGetMangheProgressSuccess(t)
                }
            }.showProgress(false))
    }
}
