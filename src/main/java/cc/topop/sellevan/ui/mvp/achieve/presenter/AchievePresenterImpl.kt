/*
 * pageNum advances only when a page arrives, so a failed load-more needs no rollback.
 */
package cc.topop.sellevan.ui.mvp.achieve.presenter

import cc.topop.sellevan.bean.responsebean.AchievesContainer
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mvp.achieve.contract.AchievePresenter
import cc.topop.sellevan.ui.mvp.achieve.contract.AchieveView
import cc.topop.sellevan.ui.mvp.achieve.model.AchieveModel

/** Loads the achievement pages: a refresh starts again at page 0, load-more asks for the next page. */
class AchievePresenterImpl(view: AchieveView, model: AchieveModel) :
    BasePresenter<AchieveView, AchieveModel>(view, model), AchievePresenter {

    override fun loadAchieves(isLoadMore: Boolean) {
        val activity = context as? BaseActivity ?: return
        // Example: with pageNum 2, load-more asks for page 3; if it fails pageNum stays 2 and the
        // retry asks for 3 again.
        val page = if (isLoadMore) pageNum + 1 else 0
        // A refresh resets pageNum at once, before the answer, so a later load-more counts from 0
        // even if the refresh fails.
        if (!isLoadMore) pageNum = 0
        model?.getAchieves(page)
            ?.compose(RxHttpReponseCompat.compatResult<AchievesContainer>(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<AchievesContainer>(activity) {
                override fun onNext(t: AchievesContainer) {
                    // Records the page only now that it has loaded.
                    pageNum = page
                    view?.showAchieves(t, isLoadMore)
                }
            })
    }
}
