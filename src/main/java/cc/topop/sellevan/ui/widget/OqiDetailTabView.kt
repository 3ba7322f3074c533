/*
 * Tab strip for the detail page with four text tabs (reward, probability, record and rank), whose
 * selected flags are kept mutually exclusive. The init listeners ignore a tap on the tab already
 * selected. For record and rank, they send logged-out users to the login guide instead. Accepted
 * taps and calls from outside both go through setSelected, which updates the flags and then
 * notifies mOnTabSelectListener. The remaining methods only set the tip text and the visibility or
 * enablement of tabs.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.account.UserSession
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqiDetailTabType
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutOqiDetailTabBinding

class OqiDetailTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutOqiDetailTabBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Invoked after every setSelected, including calls made from code, not only taps.
     */
    var mOnTabSelectListener:((OqiDetailTabType) -> Unit) ?=null
    init {
        // The default tab is set directly, so no listener hears of it; the listener is still null
        // during init anyway.
        binding.tvReward.isSelected = true
        binding.tvReward.setOnClickListener {
            if (binding.tvReward.isSelected) {
                return@setOnClickListener
            }
            setSelected(OqiDetailTabType.REWARD)
        }
        binding.tvProbability.setOnClickListener {
            if (binding.tvProbability.isSelected) {
                return@setOnClickListener
            }
            setSelected(OqiDetailTabType.PROBABILITY)
        }
        binding.tvRecord.setOnClickListener {
            // Login is checked before the selected state, so a logged-out user always gets the
            // login guide from this tab.
            if (!UserSession.session.isLogin()) {
                DIntent.showGuideLoginActivity(it.context)
                return@setOnClickListener
            }
            if (binding.tvRecord.isSelected) {
                return@setOnClickListener
            }
            setSelected(OqiDetailTabType.RECORD)
        }
        binding.tvRank.setOnClickListener {
            if (!UserSession.session.isLogin()) {
                DIntent.showGuideLoginActivity(it.context)
                return@setOnClickListener
            }
            if (binding.tvRank.isSelected) {
                return@setOnClickListener
            }
            setSelected(OqiDetailTabType.RANKS)
        }
    }

    /** The box's tip (ext_tip) under the tabs, shown on the reward tab. */
    val tipsView: TextView get() = findViewById<TextView>(R.id.tv_tips)!!

    /**
     * Goes through tipsView, which looks up tv_tips on each access; its !! throws if that id is
     * not in this view's hierarchy.
     */
    fun setTipText(tip: String) {
        tipsView.text = tip
    }

    fun setTipVisible(visible: Boolean) {
        tipsView.visibleOrGone(visible)
    }

    fun setRankVisible(visible: Boolean) {
        binding.tvRank.visibleOrGone(visible)
    }

    fun setRecordVisable(visable: Boolean) {
        binding.tvRecord.visibility = if (visable) View.VISIBLE else View.GONE
    }

    /**
     * Each branch marks exactly one tab as selected; the else branch covers RANKS and any other
     * type.
     */
    fun setSelected(type: OqiDetailTabType) {
        if (type == OqiDetailTabType.REWARD) {
            binding.tvReward.isSelected = true
            binding.tvProbability.isSelected = false
            binding.tvRecord.isSelected = false
            binding.tvRank.isSelected = false
        } else if (type == OqiDetailTabType.PROBABILITY) {
            binding.tvReward.isSelected = false
            binding.tvProbability.isSelected = true
            binding.tvRecord.isSelected = false
            binding.tvRank.isSelected = false
        } else if (type == OqiDetailTabType.RECORD) {
            binding.tvReward.isSelected = false
            binding.tvProbability.isSelected = false
            binding.tvRecord.isSelected = true
            binding.tvRank.isSelected = false
        } else {
            binding.tvReward.isSelected = false
            binding.tvProbability.isSelected = false
            binding.tvRecord.isSelected = false
            binding.tvRank.isSelected = true
        }
        // The listener runs even when the type was already selected, since only the tap handlers
        // check that.
        mOnTabSelectListener?.invoke(type)
    }

    /**
     * Turns enablement on for all four tabs; nothing in this view turns it off.
     */
    fun setStatusOk() {
        binding.tvReward.isEnabled = true
        binding.tvProbability.isEnabled = true
        binding.tvRecord.isEnabled = true
        binding.tvRank.isEnabled = true
    }

}
