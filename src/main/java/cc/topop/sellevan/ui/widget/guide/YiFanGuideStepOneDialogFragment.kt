/*
 * First guide step: it shows the step-one layout, and dismissing it opens the second step with the
 * same listener.
 */
package cc.topop.sellevan.ui.widget.guide

import android.content.Context

import cc.topop.sellevan.R

class YiFanGuideStepOneDialogFragment(context: Context): GuideStepBasePop(context) {


    override fun getGuideLayoutId(): Int = R.layout.fragment_dialog_yifan_guide_step_one

    override fun nextGuidePop(): GuideStepBasePop? = YiFanGuideStepSecondDialogFragment(context)

}
