/*
 * Progress row that shows "progress/total" as text and sizes an inner bar with setProgressLinear
 * against one full width shared by every instance.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.setProgressLinear
import com.sobot.chat.camera.util.ScreenUtils

class OqiListItemProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_oqi_list_item_progress_view, this, true)
        // The width is worked out once, by the first instance, as screen width minus 60dp; later
        // instances reuse the companion value.
        if(mTotalProgressWidth == 0) {
            mTotalProgressWidth = ScreenUtils.getScreenWidth(context) - resources.getDimensionPixelOffset(R.dimen.dp_60)
        }
    }

    fun setData(progress: Float, total: Float) {
        // Both values are cut to whole numbers, e.g. progress 3.9 of 10.0 shows "3/10".
        findViewById<TextView>(R.id.tv_progress_msg)!!.text = "${progress.toInt()}/${total.toInt()}"
        val ll = findViewById<ConstraintLayout>(R.id.ll_cur_progress)!!
        ll.setProgressLinear(progress, total, mTotalProgressWidth)
    }

    companion object {
        var mTotalProgressWidth: Int = 0
    }
}
