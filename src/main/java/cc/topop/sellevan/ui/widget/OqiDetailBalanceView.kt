/*
 * Shows a strip of energy, cookie and coin balances, any mix of which can be visible. Tapping
 * energy opens a tip popup. Tapping cookie or coin sends logged-out users to login guidance
 * instead of the points or recharge screen. initBalance sets which sections are visible and what
 * they show. When logged out it writes placeholder text. When logged in it starts one observer,
 * limited to the attached window, that rewrites all three amounts on each user emission.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.common.ext.setDynamicContent
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.databinding.LayoutOqiDetailBalanceBinding
import cc.topop.sellevan.account.UserSession

/**
 * The AttributeSet is non-null, so this view is built from XML or with explicit attributes.
 */
class OqiDetailBalanceView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private val binding: LayoutOqiDetailBalanceBinding =
        LayoutOqiDetailBalanceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.energyLayout.setOnClickListener {
            GlobalUtils.showEnergyTipPop(it.context)
        }
        binding.cookieLayout.setOnClickListener {
            // Login is checked at tap time, not when the view is created.
            if (!UserSession.isLogin()) {
                DIntent.showGuideLoginActivity(context)
                return@setOnClickListener
            }
            DIntent.showPointsActivity(context)
        }
        binding.coinLayout.setOnClickListener {
            if (!UserSession.isLogin()) {
                DIntent.showGuideLoginActivity(context)
                return@setOnClickListener
            }
            DIntent.showRechargeActivity(context)
        }
    }


    /**
     * Set when the observer is registered and never cleared, so initBalance registers at most one
     * observer.
     */
    private var observingUser = false

    /**
     * Only the coin balance shows by default. Once called while logged in, the user is observed
     * while this view is attached to a window; repeated calls add no further observer.
     */
    fun initBalance(
        showEnergy: Boolean = false,
        showCookie: Boolean = false,
        showCoin: Boolean = true
    ) {
        binding.energyLayout.visibleOrGone(showEnergy)
        binding.cookieLayout.visibleOrGone(showCookie)
        binding.coinLayout.visibleOrGone(showCoin)
        // The login state is read on every call. A later call made after login still starts the
        // observer.
        if (!UserSession.isLogin()) {
            binding.tvEnergy.text = "未登录"
            binding.tvCookie.text = "未登录"
            binding.tvBalance.text = "未登录"
        } else if (!observingUser) { //更新balance相关
            observingUser = true
            // Each emission updates all three text fields, including those in hidden sections.
            UserSession.observeWhileAttached(this) { user ->
                binding.tvEnergy.setDynamicContent(user?.luck.toString())
                binding.tvCookie.setDynamicContent(user?.points.toString())
                binding.tvBalance.setDynamicContent(ConvertUtil.convertPrice(user!!.gold))
            }
        }
    }
}
