/*
 * Guide step dialog that places its go-buy row at a vertical offset the caller passes through
 * setMargin, which returns the fragment for chaining. The offset is applied in a block posted to
 * the row after initView, so setMargin must have run before that block executes.
 */
package cc.topop.sellevan.ui.widget.guide

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.SystemBarUtils

class OrderGuideDialogFragment : YiFanGuideStepBaseDialogFragment() {

    var mTopMargin: Int = 0

    var mLeftMargin: Int = 0

    override fun initView() {
        val mGoBuy = mContentView?.findViewById<LinearLayout>(R.id.ll_go_buy)
        mGoBuy?.post {
            // The cast assumes the row sits directly in a ConstraintLayout; any other parent
            // throws ClassCastException.
            var marginLayoutParams = mGoBuy.layoutParams as ConstraintLayout.LayoutParams
            // Subtracts the status bar height, e.g. topMargin 300 with a 60 px bar gives a margin
            // of 240.
            marginLayoutParams.topMargin = this.mTopMargin - SystemBarUtils.getStatusBarHeight(
                context
            )
            mGoBuy.layoutParams = marginLayoutParams
        }
    }

    override fun getLayout(): Int {

        return R.layout.fragment_dialog_order_guide
    }

    fun setMargin(leftMargin: Int, topMargin: Int): OrderGuideDialogFragment {
        this.mLeftMargin = leftMargin
        this.mTopMargin = topMargin
        return this
    }

}
