/*
 * Loads the member level table and shows it: the model's request is unwrapped through compatResult
 * bound to the context, and the result goes to showLevels. A null view or context returns early,
 * and a null model skips the request through the safe calls. A context that is not a BaseActivity
 * makes the cast throw.
 */
package cc.topop.sellevan.ui.mine.experence.presenter

import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.experence.contract.ExperiencePresenter
import cc.topop.sellevan.ui.mine.experence.contract.ExperienceView
import cc.topop.sellevan.ui.mine.experence.model.ExperienceModel

class ExperiencePresenterImpl(view: ExperienceView, model: ExperienceModel) :
    BasePresenter<ExperienceView, ExperienceModel>(view, model), ExperiencePresenter {

    override fun loadLevels() {
        val v = view ?: return
        val ctx = context ?: return
        model?.getLevels()
            ?.compose(RxHttpReponseCompat.compatResult<ExperenceResponseBean>(ctx as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<ExperenceResponseBean>(ctx, v) {
                override fun onNext(t: ExperenceResponseBean) {
                    view?.showLevels(t)
                }
            })
    }
}
