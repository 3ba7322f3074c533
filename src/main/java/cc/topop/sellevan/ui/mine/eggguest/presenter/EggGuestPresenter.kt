/*
 * Reloads the referral-commission overview: the model's request is unwrapped through compatResult
 * bound to the context, and the result goes to showGuestData. A null view returns early, and a
 * null model skips the chain through the safe calls. The context must be a non-null BaseActivity,
 * since both the cast and context!! throw otherwise.
 */
package cc.topop.sellevan.ui.mine.eggguest.presenter

import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.eggguest.contract.EggGuestView
import cc.topop.sellevan.ui.mine.eggguest.model.EggGuestModel

class EggGuestPresenter(view: EggGuestView, model: EggGuestModel) :
    BasePresenter<EggGuestView, EggGuestModel>(view, model) {

    /** Loads the commission overview again and hands it to the view. */
    fun reload() {
        val v = view ?: return
        model?.getGuestData()
            ?.compose(RxHttpReponseCompat.compatResult<MachineGuestResponse>(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<MachineGuestResponse>(context!!, v) {
                override fun onNext(t: MachineGuestResponse) {
                    view?.showGuestData(t)
                }
            })
    }
}
