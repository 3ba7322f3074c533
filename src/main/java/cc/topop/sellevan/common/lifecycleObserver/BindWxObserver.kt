/*
 * Binds WeChat once WxAuthObserver hands over an auth code. The code is sent to the view model.
 * Success refreshes the mine info and then calls bindSuccessLis, or shows a toast when no callback
 * was given. Failure shows a tips pop. The activity must be a NewBaseVMActivity, or the cast at
 * construction throws.
 */
package cc.topop.sellevan.common.lifecycleObserver

import androidx.appcompat.app.AppCompatActivity

import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.GlobalViewModel
import cc.topop.sellevan.ui.pop.TipsPop

/**
 * 收到微信授权码后绑定微信
 */
class BindWxObserver(
    activity: AppCompatActivity,
    val bindSuccessLis: (() -> Unit)? = null,
) :
    WxAuthObserver(activity) {

    private val globalViewModel = GlobalViewModel(activity as NewBaseVMActivity<*, *>)

    private fun toBindWx(code: String) {
        globalViewModel.toBindWeChat(code)
        // These observers are tied to the activity's lifecycle, so they stop when it is destroyed.
        globalViewModel.bindWechatRes.observe(activity) {
            globalViewModel.getMineInfo()
            bindSuccessLis?.invoke()
            if (bindSuccessLis == null)
                ToastUtils.showShortToast("微信绑定成功")
        }

        globalViewModel.bindWechatErrorRes.observe(activity) {
            // The server's error text is placed between the failure line and the hint to bind from
            // settings.
            val msg= "微信绑定失败\n $it\n请到设置->修改资料 页面绑定微信或联系客服处理"
            TipsPop(activity, centerMsg = msg, cancelText = "").showOqsPop()
        }
    }

    override fun onAuthCodeResponse(code: String) {
        toBindWx(code)
    }
}
