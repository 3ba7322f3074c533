package cc.topop.sellevan.common.lifecycleObserver

import cc.topop.sellevan.ui.base.view.activity.BaseActivity

/**
 * Extends WxAuthObserver for a BaseActivity and holds an optional callback,
 * mWxLoginSuccessListener, for a successful login.
 */
class WxLoginObserver(activity: BaseActivity) :
    WxAuthObserver(activity) {
    var mWxLoginSuccessListener: (() -> Unit)? = null
    override fun onAuthCodeResponse(wxAuthCode: String) {
    }
}
