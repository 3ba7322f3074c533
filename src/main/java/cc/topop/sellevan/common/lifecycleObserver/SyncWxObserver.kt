/*
 * When an auth code arrives, observers are registered on the login and sync-error results, and
 * then bindAndSyncWeChat is called with the code wrapped in a LoginRequestBean. bindSuccessLis is
 * stored but never invoked here. The activity must be a NewBaseVMActivity, or the cast throws.
 */
package cc.topop.sellevan.common.lifecycleObserver

import androidx.appcompat.app.AppCompatActivity

import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.GlobalViewModel

import cc.topop.sellevan.account.UserSession

/**
 * 收到微信授权码后绑定并同步微信信息
 */
class SyncWxObserver(
    activity: AppCompatActivity,
    val bindSuccessLis: (() -> Unit)? = null,
) :
    WxAuthObserver(activity) {

    private val globalViewModel = GlobalViewModel(activity as NewBaseVMActivity<*, *>)

    private fun toBindWx(code: String) {
        globalViewModel.wechatLoginRes.observe(activity) {
            val currentUser = UserSession.getUserLiveData().value
            // The result counts as success only if its union_id equals the session user's. With no
            // current user the left side is null, so it matches only a null union_id.
            if (currentUser?.union_id == it.union_id) {
                ToastUtils.showShortToast("同步成功")
                globalViewModel.getMineInfo()
            }
        }
        globalViewModel.syncWxErrorRes.observe(activity) {
            activity.showTipsPop("微信同步失败\n $it")
        }
        // The request is sent after the observers are attached, so its result has a listener
        // waiting.
        globalViewModel.bindAndSyncWeChat(LoginRequestBean(code))
    }

    override fun onAuthCodeResponse(code: String) {
        toBindWx(code)
    }
}
