/*
 * Shows the remaining-over-total text and draws the remaining share on one of two progress bars,
 * hiding the other. setCurProgress is the only entry point and picks the bar from the percentage.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.databinding.LayoutOqiDetailHeaderProgressBinding

class OqiDetailProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutOqiDetailHeaderProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCurProgress(curProgress: Float, totalProgress: Float) {
        // Both numbers are truncated by toInt, so 3.7 shows as 3.
        binding.tvProgressMsg.text =
                " 剩余" + curProgress.toInt().toString() + "/总数" + totalProgress.toInt().toString() + " "
        // Remaining share in percent; for example, 6 of 100 gives 6.
        val progress = curProgress / totalProgress * 100
        // 比例较小时改用另一进度条，低于 4% 时固定显示 5%
        if (progress in 4.0f..10.0f) {
            binding.yifanDetailProgress.visible()
            binding.yifanProgress.invisible()
            binding.yifanDetailProgress.max = totalProgress.toInt()
            binding.yifanDetailProgress.progress = curProgress.toInt()
        } else if (progress <= 4 && curProgress != 0f) {
            binding.yifanDetailProgress.visible()
            binding.yifanProgress.invisible()
            binding.yifanDetailProgress.max = 100
            binding.yifanDetailProgress.progress = 5
        } else {
            binding.yifanProgress.visible()
            binding.yifanDetailProgress.invisible()
            binding.yifanProgress.max = totalProgress.toInt()
            binding.yifanProgress.progress = curProgress.toInt()
        }
    }


}
