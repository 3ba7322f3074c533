/*
 * Header bar that fills itself with the top-of-page layout and pads it by the status bar height.
 * Its notification and settings icons open screens through DIntent. When an activity is current at
 * construction time, the back button shows unless that activity is MainActivity, and finishing
 * that activity is wired to it. The same activity's lifecycle scopes a "MESSAGE_COUNT_UPDATE" bus
 * subscription that feeds the badge. With no current activity, the back button and the badge
 * observer are left unset.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.common.ext.setMsgCountText
import cc.topop.sellevan.common.ext.viewExt.setPaddingTop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.databinding.LayoutMineTopBinding
import cc.topop.sellevan.ui.main.view.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.JvmOverloads

class MineHeadTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutMineTopBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.setPaddingTop(SystemBarUtils.getStatusBarHeight(context))
        binding.ivMineNotify.setOnClickListener {
            DIntent.showNotificationActivity(context)
        }
        binding.ivMineSetting.setOnClickListener {
            DIntent.showSettingActivity(context)
        }
        // The activity is captured once, when the view is built, and the back button and the
        // subscription stay bound to it.
        val activity = AppActivityManager.currentActivity()
        activity?.let { activity->
            val showBack = activity !is MainActivity
            binding.mineBack.visibleOrGone(showBack)
            binding.mineBack.setOnClickListener {
                activity.finish()
            }
            // Observing with the activity as owner ties updates to that activity's lifecycle, so
            // the badge stops updating once it is gone.
            LiveEventBus.get<NotifyMsgResponseBean>("MESSAGE_COUNT_UPDATE")
                .observe(activity) {
                    setNotifyBadgeTxt(it.exceptTaskCount)
                }
        }
    }

    private fun setNotifyBadgeTxt(msgCount: Int) {
        // A count of 0 hides the badge, and any other value, even a negative one, shows it with
        // the text from setMsgCountText.
        binding.tvMineNotifyCount.visibleOrGone(msgCount != 0)
        binding.tvMineNotifyCount.setMsgCountText(msgCount)
    }

}
