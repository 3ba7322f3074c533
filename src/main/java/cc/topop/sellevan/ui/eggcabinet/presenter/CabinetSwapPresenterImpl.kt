/*
 * Requests the swap detail of a source through the model and hands the unwrapped
 * EggDetailResponseBean to the EggDrawView on the main thread. If the view, context or model is
 * missing, it returns before any request is made.
 */
package cc.topop.sellevan.ui.eggcabinet.presenter

import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.contract.CabinetSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.EggDrawView
import cc.topop.sellevan.ui.eggcabinet.model.CabinetSwapModel
import io.reactivex.android.schedulers.AndroidSchedulers

class CabinetSwapPresenterImpl(view: EggDrawView, model: CabinetSwapModel) :
    BasePresenter<EggDrawView, CabinetSwapModel>(view, model), CabinetSwapPresenter {

    override fun getSwapDetail(sourceId: Long) {
        // The view is captured once as a non-null local, so the subscriber reports to the same
        // view it was created with.
        val v = view ?: return
        val ctx = context ?: return
        val m = model ?: return
        // The transformer is compatResult bound to the activity when the context is a
        // BaseActivity, and compatResultApplication otherwise. observeOn then moves
        // onGetEggDetailSuccess onto the main thread.
        m.getSwapDetail(sourceId)
            .compose((ctx as? BaseActivity)?.let { RxHttpReponseCompat.compatResult<EggDetailResponseBean>(it) } ?: RxHttpReponseCompat.compatResultApplication<EggDetailResponseBean>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressSubcriber<EggDetailResponseBean>(ctx, v) {
                override fun onNext(t: EggDetailResponseBean) {
                    v.onGetEggDetailSuccess(t)
                }
            })
    }
}
