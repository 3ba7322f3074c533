package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.databinding.LayoutTaskHeaderBinding

/**
 * Header of the task centre list: shows the user's point balance above the tasks.
 */
class TaskHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTaskHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHeadData(points: Int) {
        binding.codeNum.text = points.toString()
    }
}
