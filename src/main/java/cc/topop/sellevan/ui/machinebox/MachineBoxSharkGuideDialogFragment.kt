/*
 * Shows one step of a guide overlay whose tip text is moved down by a top margin the caller
 * supplies. setTopMargin stores the value before showing. initView posts the layout change so it
 * runs after the tip view is queued for layout, and the status bar height is taken off the stored
 * margin.
 */
package cc.topop.sellevan.ui.machinebox

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.ui.widget.guide.YiFanGuideStepBaseDialogFragment

class MachineBoxSharkGuideDialogFragment : YiFanGuideStepBaseDialogFragment() {

    /**
     * Read only when the posted layout change runs, so it can be set any time before then.
     */
    private var topMargin: Int = 0

    // Only the second argument is used.
    fun setTopMargin(left: Int, topMargin: Int): MachineBoxSharkGuideDialogFragment {
        this.topMargin = topMargin
        return this
    }

    override fun getLayout(): Int {
        return R.layout.fragment_dialog_machine_box_shark_tip_guide
    }

    fun getMTopMargin(): Int {
        return topMargin;
    }

    override fun initView() {
        val mGuideTipTv: TextView? = mContentView.findViewById(R.id.guideTipTv)
        if (mGuideTipTv != null) {
            // The cast requires the tip's parent to be a ConstraintLayout. For example, a stored
            // margin of 300 with a 60-pixel status bar gives a top margin of 240.
            mGuideTipTv.post {
                val layoutParams: ConstraintLayout.LayoutParams =
                    mGuideTipTv.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = getMTopMargin() - SystemBarUtils.getStatusBarHeight(context)
                mGuideTipTv.layoutParams = layoutParams
            }
        }
    }


}
