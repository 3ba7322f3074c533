/*
 * Shows a guide overlay whose cabinet button sits at a caller-given position and, when tapped,
 * opens the egg cabinet screen and dismisses the guide. Call setMargin, which returns the fragment
 * for chaining, before layout; initView applies the margins once the view is laid out.
 */
package cc.topop.sellevan.ui.widget.guide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SystemBarUtils

class EggResultActivityGuideDialogFragment : YiFanGuideStepBaseDialogFragment() {


    var mLeftMarin = 0
    var mTopMargin = 0

    override fun initView() {

        val ivGoCabinet = mContentView.findViewById<ImageView>(R.id.iv_go_cabinet)
        // Consume clicks on the overlay so they don't reach the screen below
        mContentView?.setOnClickListener {

        }
        // Deferred until layout; the top value counts from the screen top, so the status bar
        // height is subtracted, e.g. 300 with a 60 px bar gives 240.
        ivGoCabinet?.post {
            val layoutParams = ivGoCabinet.layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = mTopMargin - SystemBarUtils.getStatusBarHeight(context)
            params.leftMargin = mLeftMarin
            ivGoCabinet.layoutParams = params
        }

        ivGoCabinet?.setOnClickListener {
            DIntent.showEggCabinetActivity(context)
            dismissAllowingStateLoss()
        }

    }

    fun setMargin(mLeftMarin: Int, mTopMargin: Int): EggResultActivityGuideDialogFragment {
        this.mLeftMarin = mLeftMarin
        this.mTopMargin = mTopMargin
        return this
    }

    override fun getLayout(): Int = R.layout.fragment_dialog_egg_result_guide

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
