/*
 * Shows a dialog fragment from a fixed layout with no view setup; onStart then makes its window
 * full width, as tall as its content, centered, with the BottomDialog animation.
 */
package cc.topop.sellevan.ui.widget.guide

import android.view.Gravity
import cc.topop.sellevan.R
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class BradeLiaCabinetConsignmentGuideDialogFragment : BaseDialogFragment() {
    override fun getLayout(): Int {
        return R.layout.dialog_fragment_bradelia_cabinet_consignment_guide
    }

    override fun initView() {

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val params = window!!.attributes
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        params.width = -1
        params.height = -2
        window.attributes = params
        window.attributes.windowAnimations = R.style.BottomDialog
        window.setGravity(Gravity.CENTER)
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }
}
