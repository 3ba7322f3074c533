/*
 * Shows the signed-in user's luck value, or "未登录" at 14 sp when signed out. It follows the same
 * init check and session observer flow as the points view. Clicks open the energy tip popup
 * through GlobalUtils when logged in, or the login guide otherwise. Login is checked when the
 * click happens, and each user value from the observer replaces the label.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.setDynamicContent
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.databinding.LayoutEnergyBinding
import cc.topop.sellevan.account.UserSession

/**
 * 功能说明：点数View
 */

class EnergyView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var mBinding: LayoutEnergyBinding =
        LayoutEnergyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener {
            if (UserSession.isLogin()) {
                // The clicked view's context is used here, which is this view's own context.
                GlobalUtils.showEnergyTipPop(it.context)
            } else {
                DIntent.showGuideLoginActivity(context)
            }
        }

        if (!UserSession.isLogin()) {
            mBinding.mineEnergyNum.text = "未登录"
            mBinding.mineEnergyNum.textSize = 14F
        }

        // User data is observed only while this view is attached to a window.
        UserSession.observeWhileAttached(this) {
            if (it == null) {
                mBinding.mineEnergyNum.text = "未登录"
                mBinding.mineEnergyNum.textSize = 14F

            } else {
                // The luck value is passed in its plain toString form, so 35 becomes "35".
                mBinding.mineEnergyNum.setDynamicContent(
                    it.luck.toString()
                )
            }
        }
    }

    /**
     * Uses the same pair of drawables as the points view, so both widgets can be given matching
     * backgrounds.
     */
    fun useGrayBg(isUseGrayBg: Boolean) {
        if (isUseGrayBg) {
            mBinding.content.setBackgroundResource(R.drawable.bg_shape_common_balance_gray)
        } else {
            mBinding.content.setBackgroundResource(R.drawable.bg_shape_common_balance)
        }
    }
}
