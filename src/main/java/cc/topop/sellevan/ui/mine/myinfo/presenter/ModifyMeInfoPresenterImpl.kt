/*
 * Sends a ModifyMeInfoRequest through ModifyMeInfoModel and, once the no-data answer passes
 * compatResultWithNoData, tells the UpdateResultView it succeeded.
 */
package cc.topop.sellevan.ui.mine.myinfo.presenter

import cc.topop.sellevan.bean.requestbean.ModifyMeInfoRequest
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.myinfo.contract.ModifyMeInfoPresenter
import cc.topop.sellevan.ui.mine.myinfo.model.ModifyMeInfoModel
import cc.topop.sellevan.ui.mine.setting.contract.UpdateResultView

/** Sends the new introduction; a successful answer reports onPublishSuccess(true). */
class ModifyMeInfoPresenterImpl(view: UpdateResultView, model: ModifyMeInfoModel) :
    BasePresenter<UpdateResultView, ModifyMeInfoModel>(view, model), ModifyMeInfoPresenter {

    override fun modifyMeInfo(request: ModifyMeInfoRequest) {
        // Requires the context to be a BaseActivity; the activity also fills the subscriber's
        // second argument, where other presenters pass their BaseView screen.
        val activity = context as BaseActivity
        model?.modifyMeInfo(request)
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(activity))
            ?.subscribe(object : ProgressSubcriber<Any?>(activity, activity) {
                // onError is not overridden, so no failure reaches onPublishSuccess from here; the
                // payload t is ignored.
                override fun onNext(t: Any?) {
                    view?.onPublishSuccess(true)
                }
            })
    }
}
