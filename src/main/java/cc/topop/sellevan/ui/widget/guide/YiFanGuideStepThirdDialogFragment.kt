/*
 * Third guide step: it shows the step-three layout, and dismissing it opens the final fourth step
 * with the same listener.
 */
package cc.topop.sellevan.ui.widget.guide

import android.content.Context

import cc.topop.sellevan.R

class YiFanGuideStepThirdDialogFragment(context: Context): GuideStepBasePop(context) {

    override fun getGuideLayoutId(): Int = R.layout.fragment_dialog_yifan_guide_step_third

    override fun nextGuidePop(): GuideStepBasePop? = YiFanGuideStepFourthDialogFragment(context)

}
