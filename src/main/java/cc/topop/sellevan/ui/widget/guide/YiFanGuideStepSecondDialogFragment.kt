/*
 * Second guide step: it shows the step-two layout, and dismissing it opens the third step with the
 * same listener.
 */
package cc.topop.sellevan.ui.widget.guide

import android.content.Context

import cc.topop.sellevan.R

class YiFanGuideStepSecondDialogFragment(context: Context): GuideStepBasePop(context) {

    override fun getGuideLayoutId(): Int = R.layout.fragment_dialog_yifan_guide_step_second

    override fun nextGuidePop(): GuideStepBasePop? = YiFanGuideStepThirdDialogFragment(context)

}
