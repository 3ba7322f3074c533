/*
 * Shows a collected-count progress bar and a tappable area. A tap sends a logged-in user to a
 * target page or a luck rank page, and sends anyone else to the login guide. bind stores the
 * target URL, machine id and source type in fields that the click handler reads at tap time, so
 * bind should run before a tap matters. updateProgress only refreshes the text and the bar.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.ext.getLuckRank
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils

class CollectedBonusView constructor(
    context: Context, attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {

    var mTargetUrl: String? = null
    var mMachineId: Long? = null
    /**
     * Used for the luck rank route when no target URL is set; stays Type_Default until bind
     * replaces it.
     */
    var mCollectedBonusSourceType: CollectedBonusSourceType =
        CollectedBonusSourceType.Type_Default

    init {
        LayoutInflater.from(context).inflate(R.layout.item_clooected_bonus_view, this)
        // The listener is registered once and reads the fields on each tap, so later bind calls
        // change the destination without re-registering.
        findViewById<ConstraintLayout>(R.id.cl_collect)
            ?.setOnClickListener { onCollectClick(this, context, it) }
    }

    /**
     * 更新进度
     */
    fun updateProgress(progress: Int, max: Int) {
        findViewById<TextView>(R.id.tv_collect)?.text = "已收集${progress}/${max}"
        // max is set before progress because ProgressBar clamps progress to the current max: going
        // from max 100 to max 200 with progress 150 would otherwise leave 100.
        findViewById<ProgressBar>(R.id.pb_progressBar)?.max = max
        findViewById<ProgressBar>(R.id.pb_progressBar)?.progress = progress
    }

    fun bind(
        isShowEgg: Boolean,
        targetUrl: String?,
        machineId: Long?,
        collectedBonusSourceType: CollectedBonusSourceType
    ) {
        this.mCollectedBonusSourceType = collectedBonusSourceType
        this.mTargetUrl = targetUrl
        this.mMachineId = machineId
        if (isShowEgg) {
            findViewById<ImageView>(R.id.iv_machine_to_get_reward)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_machine_to_get_reward)?.visibility = View.GONE
        }

    }

    companion object {
        private fun onCollectClick(bonusView: CollectedBonusView, context: Context, view: View) {
            if (UserSession.isLogin()) {
                // Open the target link if there is one, otherwise the luck rank page
                if (bonusView.mTargetUrl?.run { RouterUtils.startActivity(context, this) } == null) {
                    // A missing machine id is passed on as an empty string.
                    RouterUtils.startActivity(
                        context,
                        getLuckRank(
                            0,
                            bonusView.mMachineId?.toString() ?: "",
                            bonusView.mCollectedBonusSourceType.type
                        )
                    )
                }
            } else {
                // Without a login no route is opened; only the login guide is shown.
                DIntent.showGuideLoginActivity(context)
            }

        }
    }
}
