/*
 * Fetches the user's info and member cards from MineModel and forwards each unwrapped answer to
 * MineView; loadMineInfo starts both requests, which run independently and may answer in either
 * order.
 */
package cc.topop.sellevan.ui.mine.myinfo.presenter

import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.bean.responsebean.VipCardResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.myinfo.contract.MineView
import cc.topop.sellevan.ui.mine.myinfo.model.MineModel

/** Loads the user's own info, and with loadMineInfo also the user's member cards. */
open class MinePresenter(view: MineView, model: MineModel) : BasePresenter<MineView, MineModel>(view, model) {

    fun getUserInfo() {
        // A missing model, view or BaseActivity context ends the call before any request is sent.
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        // The subscriber returned by showProgress(false) is what gets subscribed.
        m.getUserInfo()
            .compose(RxHttpReponseCompat.compatResult<User>(activity))
            .subscribe(object : ProgressSubcriber<User>(activity, v) {
                override fun onNext(t: User) {
                    view?.onUserLoaded(t)
                }
            }.showProgress(false))
    }

    fun loadMineInfo() {
        // Starts the user request first; since the same guards follow, a missing model, view or
        // activity stops both requests.
        getUserInfo()
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        m.getVipCards()
            .compose(RxHttpReponseCompat.compatResult<VipCardResponse>(activity))
            .subscribe(object : ProgressSubcriber<VipCardResponse>(activity, v) {
                override fun onNext(t: VipCardResponse) {
                    view?.showVipCard2(t)
                }
            }.showProgress(false))
    }
}

/**
 * Same presenter under a second name, with no changes.
 */
class MinePresenterImpl(view: MineView, model: MineModel) : MinePresenter(view, model)
