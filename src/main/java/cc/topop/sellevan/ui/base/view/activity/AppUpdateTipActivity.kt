/*
 * Shows a non-cancelable update prompt over a transparent activity, with its buttons and message
 * filled from the launching intent. init reads the extras and configures UpdateDialog. The confirm
 * button opens a download page in a browser. The cancel button is shown only for optional updates,
 * and it closes both the dialog and the activity.
 */
package cc.topop.sellevan.ui.base.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

class AppUpdateTipActivity : BaseActivity(), DlgFragmentBuilder.OnAlertBtnClickListener,
    View.OnClickListener {
    private var forceUpdate = false
    private var updateTip = ""

    override fun getImmersionBarColor(): Int? {
        return R.color.transparent
    }

    override fun init(bundle: Bundle?) {
        // Missing extras fall back to an optional update with an empty message.
        forceUpdate = intent?.getBooleanExtra("isForce", false) ?: false
        intent?.getBooleanExtra("isUpdate", false)
        updateTip = intent?.getStringExtra("updateTip") ?: ""
        val dialog = UpdateDialog()
        dialog.isCancelable = false
        dialog.setOnAlertBtnListener(this).setTitleTxt("发现新版本")
            .setCancelText("下次再说")
            .setConfirmText("立即更新").setCenterMsg(updateTip).setCanceledOnTouchOutside(false)
            .showCancelBtn(!forceUpdate).showConfirmBtn(true)
            .showDialogFragment(this)
    }

    override fun setLayout(): Int {
        return R.layout.layout_oqs_update_activity
    }

    /**
     * Left empty because UpdateDialog.initView sets its own click listener on the confirm button,
     * and a view keeps only one OnClickListener.
     */
    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
    }

    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
        alertDlg.dismissAllowingStateLoss()
        finish()
    }

    override fun onClick(v: View?) {
    }

    /**
     * An empty override, so the back key neither closes the prompt nor finishes the activity.
     */
    override fun onBackPressed() {
    }

    class UpdateDialog : AlertDialogFragment2(), View.OnClickListener {

        override fun initView() {
            super.initView()
            mCancelBtn?.setCommonBtnType(OqsCommonBtnType.TYPE_GREEN)
            mConfirmBtn?.setCommonBtnType(OqsCommonBtnType.TYPE_RED)
            // Confirm clicks go to UpdateDialog.onClick, which starts the browser intent and
            // leaves the dialog open.
            mConfirmBtn?.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val intent = Intent()
            //实现页面跳转
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse("https://frontend.vendor.example/download.html")
            intent.data = uri
            startActivity(intent)
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
