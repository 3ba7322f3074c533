/*
 * Four presenters for the noob zone pages: three send their model's request through the shared
 * request helper and pass the unwrapped answer to one view callback, dropping it if the view is
 * gone by then; NoobConfigPresenterImpl instead owns its model and takes the activity on each
 * call. Each call starts one independent request.
 */
package cc.topop.sellevan.ui.noob.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.NoobDepositReceivePrizes
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.SignBoxPrizes
import cc.topop.sellevan.bean.responsebean.SignInBoxs
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.noob.contract.CheckInPresenter
import cc.topop.sellevan.ui.noob.contract.CheckInView
import cc.topop.sellevan.ui.noob.contract.NoobConfigPresenter
import cc.topop.sellevan.ui.noob.contract.NoobConfigView
import cc.topop.sellevan.ui.noob.contract.NoobDepositPresenter
import cc.topop.sellevan.ui.noob.contract.NoobDepositView
import cc.topop.sellevan.ui.noob.contract.NoobMachineView
import cc.topop.sellevan.ui.noob.contract.NoobPresenter
import cc.topop.sellevan.ui.noob.model.CheckInModel
import cc.topop.sellevan.ui.noob.model.NoobDepositModel
import cc.topop.sellevan.ui.noob.model.NoobModel
import io.reactivex.Observable

/**
 * Runs on the view so that the view becomes the ProgressSubcriber's second argument; a null
 * context ends it before subscribing, otherwise the context must be a BaseActivity for
 * compatResult.
 */
private fun <T> BaseView.request(ctx: android.content.Context?, source: Observable<BaseBean<T>>, onResult: (T) -> Unit) {
    val c = ctx ?: return
    source.compose(RxHttpReponseCompat.compatResult<T>(c as BaseActivity))
        .subscribe(object : ProgressSubcriber<T>(c, this) {
            override fun onNext(t: T) {
                onResult(t)
            }
        })
}

class NoobPresenterImpl(view: NoobMachineView, model: NoobModel) :
    BasePresenter<NoobMachineView, NoobModel>(view, model), NoobPresenter {

    override fun getNoobInfo(isRefresh: Boolean) {
        val m = model ?: return
        // A null model or view means no request; the answer re-reads view, so a view cleared
        // meanwhile gets nothing, and isRefresh is handed back unchanged.
        view?.request(context, m.getNoobInfo()) { info: NoobInfo -> view?.showNoobInfo(info, isRefresh) }
    }

    override fun loadNoobMachine(isRefresh: Boolean) {
        val m = model ?: return
        view?.request(context, m.getNoobMachine()) { machine: NoobMachine -> view?.showNoobMachine(machine) }
    }
}

/** Loads the noob configuration for a buy screen; built with the view only. */
class NoobConfigPresenterImpl(private val view: NoobConfigView) : NoobConfigPresenter {

    /**
     * Created with the presenter and never replaced; with no BasePresenter here, the view and
     * model are plain fields.
     */
    private val model = NoobModel()

    /**
     * The activity is passed in each call and must be a BaseActivity; success always reports true
     * as the second argument, and failures are left to ErrorHandlerSubscriber.
     */
    override fun loadNoobConfig(activity: android.app.Activity) {
        model.getNoobConfig()
            .compose(RxHttpReponseCompat.compatResult<NoobConfig>(activity as BaseActivity))
            .subscribe(object : ErrorHandlerSubscriber<NoobConfig>(activity) {
                override fun onNext(t: NoobConfig) {
                    view.onNoobConfigLoaded(t, true)
                }
            })
    }
}

class NoobDepositPresenterImpl(view: NoobDepositView, model: NoobDepositModel) :
    BasePresenter<NoobDepositView, NoobDepositModel>(view, model), NoobDepositPresenter {

    override fun loadTaskInfo() {
        val m = model ?: return
        view?.request(context, m.getTaskInfo()) { info: NoobDepositTaskInfo -> view?.showTaskInfo(info) }
    }

    override fun receivePrizes() {
        val m = model ?: return
        // Each call sends a new claim request, and the claimed prizes go to showDepositPrizes.
        view?.request(context, m.receivePrizes()) { prizes: NoobDepositReceivePrizes -> view?.showDepositPrizes(prizes) }
    }
}

class CheckInPresenterImpl(view: CheckInView, model: CheckInModel) :
    BasePresenter<CheckInView, CheckInModel>(view, model), CheckInPresenter {

    override fun loadSignInBoxs() {
        val m = model ?: return
        view?.request(context, m.getSignInBoxs()) { boxs: SignInBoxs -> view?.onBoxesLoaded(boxs) }
    }

    override fun drawCheckInBox(checkinDays: Int) {
        val m = model ?: return
        // Hands back the same checkinDays the draw was asked with, alongside its prizes.
        view?.request(context, m.drawBox(checkinDays)) { prizes: SignBoxPrizes -> view?.onDrawResult(prizes, checkinDays) }
    }
}
