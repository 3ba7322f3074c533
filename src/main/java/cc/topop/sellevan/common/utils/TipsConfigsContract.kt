/*
 * Declares the model, view and presenter roles for fetching tips configuration: the model returns
 * the raw response stream, the presenter hands the TipsConfig to a callback, and the view gets the
 * whole response.
 */
package cc.topop.sellevan.common.utils

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.TipsConfig
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import io.reactivex.Observable

class TipsConfigsContract {
    interface IModel {
        fun getTipsConfigs(): Observable<BaseBean<TipsConfigsResponse>>?
    }

    interface IView {
        fun onGetTipsConfigsResult(response: TipsConfigsResponse?)
    }

    interface IPresenter {
        fun getTipsConfigs(activity: BaseActivity?, resCall: (tips: TipsConfig?) -> Unit)
    }
}
