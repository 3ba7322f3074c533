/*
 * Both loads follow one path. They check the model, the view and the hosting BaseActivity, run the
 * model request, unwrap it with compatResult and hand the data to the view. If any of the three is
 * missing, the call does nothing.
 */
package cc.topop.sellevan.ui.recommend.presenter

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.RankLabels
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.recommend.contract.MachineRankPresenter
import cc.topop.sellevan.ui.recommend.contract.RankLabelsListener
import cc.topop.sellevan.ui.recommend.model.MachineRankModel

/** Loads the rank tabs, and a tab's machines page by page. */
class MachineRankPresenterImpl(view: RankLabelsListener, model: MachineRankModel) :
    BasePresenter<RankLabelsListener, MachineRankModel>(view, model), MachineRankPresenter {

    override fun loadRankLabels() {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        // The tab request always shows the progress indicator.
        m.getRankLabels()
            .compose(RxHttpReponseCompat.compatResult<RankLabels>(activity))
            .subscribe(object : ProgressSubcriber<RankLabels>(activity, v) {
                override fun onNext(t: RankLabels) {
                    view?.showRankLabels(t)
                }
            }.showProgress(true))
    }

    override fun loadRankMachines(id: Int, isLoadMore: Boolean) {
        val m = model ?: return
        val v = view ?: return
        val activity = context as? BaseActivity ?: return
        // Rank pages start at 1, and a load-more asks for pageNum + 1, for example 2 after the
        // first page.
        val page = if (isLoadMore) pageNum + 1 else 1
        // Progress shows only for a fresh load, not while loading more.
        m.getRankMachines(id, page)
            .compose(RxHttpReponseCompat.compatResult<LocalMachineList>(activity))
            .subscribe(object : ProgressSubcriber<LocalMachineList>(activity, v) {
                override fun onNext(t: LocalMachineList) {
                    // Stored only on success, so a failed load-more asks for the same page again.
                    this@MachineRankPresenterImpl.pageNum = page
                    view?.showMachineList(t, isLoadMore)
                }
            }.showProgress(!isLoadMore))
    }
}
