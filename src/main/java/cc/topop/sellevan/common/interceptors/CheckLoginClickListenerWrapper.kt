/*
 * Wraps a click listener so that it runs only when the user session reports a login. Otherwise the
 * optional unlogged action runs, or, if none is set, the login guide opens using the clicked
 * view's context. setUnLoginAction returns the wrapper so calls can be chained.
 */
package cc.topop.sellevan.common.interceptors

import android.view.View

import cc.topop.sellevan.common.utils.DIntent

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.account.UserSession

@QAPMInstrumented
class CheckLoginClickListenerWrapper(var mListener: View.OnClickListener?) : View.OnClickListener {

    var mUnLoginAction: (() -> Unit)? = null

    /**
     * 前往登录页面
     */
    private fun goToLogin(v: View?) {
        DIntent.showGuideLoginActivity(v?.context)
    }

    /**
     * 检测是否已经登录
     */
    private fun isLogin(): Boolean {
        return UserSession.isLogin()
    }

    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        // A logged-in state wins even when an unlogged action is set. If mListener is null, a
        // logged-in click does nothing.
        if (isLogin()) {
            mListener?.onClick(v)
        } else if (mUnLoginAction == null) {
            goToLogin(v)
        } else {
            mUnLoginAction?.invoke()
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    fun setUnLoginAction(mUnLoginAction: (() -> Unit)?): CheckLoginClickListenerWrapper {
        this.mUnLoginAction = mUnLoginAction
        return this
    }
}
