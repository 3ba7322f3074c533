/*
 * Final guide step: it shows the fourth-step layout, and with no successor its dismissal runs the
 * finish listener.
 */
package cc.topop.sellevan.ui.widget.guide

import android.content.Context

import cc.topop.sellevan.R

class YiFanGuideStepFourthDialogFragment(context: Context): GuideStepBasePop(context) {

    override fun getGuideLayoutId(): Int = R.layout.fragment_dialog_yifan_guide_step_fourth

    override fun nextGuidePop(): GuideStepBasePop? = null

}
