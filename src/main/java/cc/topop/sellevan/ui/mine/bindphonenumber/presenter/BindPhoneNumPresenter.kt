/*
 * Sends the bind request through the model, the result handler and a ProgressSubcriber, and tells
 * the view onBindSuccess with the server's answer. No method here calls onChangePhoneNumSuccess.
 */
package cc.topop.sellevan.ui.mine.bindphonenumber.presenter

import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.bindphonenumber.contract.BindPhoneNumView
import cc.topop.sellevan.ui.mine.bindphonenumber.model.BindPhoneNumModel

class BindPhoneNumPresenter(view: BindPhoneNumView, model: BindPhoneNumModel) :
    BasePresenter<BindPhoneNumView, BindPhoneNumModel>(view, model) {

    fun bindPhoneNum(request: BindPhoneNumRequestBean) {
        // Without a view there is no one to report to, so no request is sent.
        val v = view ?: return
        model?.bindPhoneNum(request)
            ?.compose(RxHttpReponseCompat.compatResult<BindPhoneNumReponseBean>(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<BindPhoneNumReponseBean>(context!!, v) {
                override fun onNext(t: BindPhoneNumReponseBean) {
                    // The view is read again here because it may have gone by the time the answer
                    // arrives.
                    view?.onBindSuccess(t)
                }
            })
    }
}
