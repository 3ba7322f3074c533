/*
 * Hosts the sign-in dialog. The activity finishes through AppActivityManager as soon as that
 * dialog is dismissed, by the close button or otherwise.
 */
package cc.topop.sellevan.ui.signin.view

import android.os.Bundle
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class SignInActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        // The dismiss listener is attached after showDialog; it is the only thing that closes this
        // activity.
        var dialog = SignInDialogFragment()
        dialog.showDialog(this)
        dialog.setOnDismissListener(object :BaseDialogFragment.OnDismissListener{
            override fun onDismiss() {
                AppActivityManager.getAppManager().finishActivity(this@SignInActivity)
            }
        })
    }

    override fun canRequestOrentation(): Boolean {
        return false
    }

    override fun setLayout(): Int {
        return R.layout.activity_sign_in2
    }
}
