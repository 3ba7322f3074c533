/*
 * Shows a privacy-terms popup that the user must answer before going on. show inflates a text
 * view, passes its text through getPrivacyContractText, and places the view in the middle of a
 * TipsPop.
 */
package cc.topop.sellevan.ui.widget

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cc.topop.sellevan.common.ext.getPrivacyContractText
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.databinding.DialogPrivacyContractTipsBinding
import cc.topop.sellevan.ui.pop.TipsPop

class PrivacyContractTipsDialog(val activity: AppCompatActivity) {
    fun show(action: () -> Unit) {
        val binding = DialogPrivacyContractTipsBinding.inflate(LayoutInflater.from(activity))
        binding.tcPrivacy2.run {
            val txt = text.toString()
            text = getPrivacyContractText(activity, txt)
            // Lets any clickable spans in the rewritten text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Back press and outside touches do not close the popup, so the user must choose: confirm
        // runs action, cancel exits the app.
        TipsPop(activity, "用户隐私保护提示", "", centerView = binding.root,
            confirmText = "同意", cancelText = "拒绝",
            confirmLis = {
                action.invoke()
            }, cancelLis = {
                // declining the privacy terms closes the app
                AppActivityManager.AppExit()
            }).showOqsPop(dismissOnBackPressed = false, dismissOnTouchOut = false)
    }

}
