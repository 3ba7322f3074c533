/*
 * Presenter of the noob gacha machine. Each action gets an Observable from the model and passes it
 * to one generic request helper, together with a lambda that routes the unwrapped value to the
 * matching view callback. loadData starts the machine and task requests one after the other,
 * without chaining them. If the model, context or view is missing, nothing is subscribed.
 */
package cc.topop.sellevan.ui.gacha.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.gacha.contract.GachaPresenter
import cc.topop.sellevan.ui.gacha.contract.MachineView
import cc.topop.sellevan.ui.gacha.model.GachaRepository
import io.reactivex.Observable

class GachaPresenterImpl(view: MachineView, model: GachaRepository) :
    BasePresenter<MachineView, GachaRepository>(view, model), GachaPresenter {

    /**
     * The machine request is subscribed first, then the tasks request, and each result is handled
     * on its own.
     */
    override fun loadData() {
        loadMachine()
        loadTasks()
    }

    override fun loadMachine() {
        val m = model ?: return
        // The view is read again when the machine arrives, so a view that is gone by then gets
        // nothing.
        request(m.getMachine()) { machine: NoobMachine -> view?.showMachine(machine) }
    }

    override fun loadTasks() {
        val m = model ?: return
        request(m.getTasks()) { tasks: NoobTasks -> view?.showTasks(tasks) }
    }

    override fun play() {
        val m = model ?: return
        // The prize goes through onDrawSuccess, so a view can react to a draw without replacing
        // the prize display.
        request(m.play()) { prize: RaffleAssistBoxPrize -> view?.onDrawSuccess(prize) }
    }

    /**
     * Generic over the payload type T. compatResult unwraps BaseBean<T> into T, and onResult
     * receives each value the subscriber is given.
     */
    private fun <T> request(source: Observable<BaseBean<T>>, onResult: (T) -> Unit) {
        val c = context ?: return
        val v = view ?: return
        source.compose(RxHttpReponseCompat.compatResult<T>(c as BaseActivity))
            .subscribe(object : ProgressSubcriber<T>(c, v) {
                override fun onNext(t: T) {
                    onResult(t)
                }
            })
    }
}
