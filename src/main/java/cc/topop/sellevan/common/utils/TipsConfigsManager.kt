/*
 * Fetches tips configuration through TipsConfigsModel and keeps the latest TipsConfig in a
 * process-wide singleton, starting from TipsConfigsResponse.notNetDefaultData until a request
 * delivers one.
 */
package cc.topop.sellevan.common.utils

import android.annotation.SuppressLint

import cc.topop.sellevan.bean.responsebean.TipsConfig
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

@SuppressLint("CheckResult")
object TipsConfigsManager: TipsConfigsContract.IPresenter {
    var tipsResponse: TipsConfig = TipsConfigsResponse.notNetDefaultData

    override fun getTipsConfigs(activity: BaseActivity?, resCall: (tips: TipsConfig?) -> Unit) {
        // With a null activity no request is made and resCall is never called.
        activity?.let { ac ->
            TipsConfigsModel().getTipsConfigs()
                ?.compose(RxHttpReponseCompat.compatResult(ac))
                ?.subscribe {
                    // The stored value is replaced before the callback runs, so code that reads
                    // tipsResponse inside resCall sees the new data.
                    this.tipsResponse = it.tips!!
                    resCall(it.tips)
                }
        }
    }
}
