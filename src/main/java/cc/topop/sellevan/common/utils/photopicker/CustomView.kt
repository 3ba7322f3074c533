/*
 * Builds the photo picker's header through the PickerTitle hooks, keeping the title, back and done
 * views so later count updates reach the same inflated layout.
 */
package cc.topop.sellevan.common.utils.photopicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import zj.PickerTitle
import zj.SelectedAction

class CustomView : PickerTitle {

    var mTvTitle: TextView? = null
    var mIvBack: ImageView? = null
    var mTvDone: TextView? = null

    /**
     * Has no effect until titleLayout has run, because mTvDone stays null before then.
     */
    override fun setTitleCount(coutDes: String) {
        mTvDone?.text = coutDes
    }

    override fun titleLayout(context: Context, selectedAction: SelectedAction): View? {
        val root =
            LayoutInflater.from(context).inflate(R.layout.layout_common_title, null)
        mTvTitle = root.findViewById(R.id.actiTitle)
        mIvBack = root.findViewById(R.id.backImg)
        mTvDone = root.findViewById(R.id.actiRightTitle)
        mTvDone?.visibility = View.VISIBLE
        mTvTitle?.text = "动态"
        // Done and back taps go to the SelectedAction passed in.
        mTvDone?.setOnClickListener {
            selectedAction.onDone()
        }

        mIvBack?.setOnClickListener {
            selectedAction.onBack()
        }
        return root
    }
}
