/*
 * Compound view that shows the user's coin balance and, on click, opens the recharge screen when
 * logged in or the login guide when logged out. The constructor writes the logged-out label at
 * once, then observes the session's user LiveData so the number follows later changes. initBalance
 * redraws from the value the LiveData currently holds. useGrayBg only swaps the background
 * drawable.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.setDynamicContent
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutBalanceBinding
import cc.topop.sellevan.account.UserSession

class BalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    lateinit var mBinding: LayoutBalanceBinding

    init {
        mBinding = LayoutBalanceBinding.inflate(LayoutInflater.from(context), this, true)
        this.setOnClickListener {
            if (UserSession.isLogin()) {
                DIntent.showRechargeActivity(context)
            } else {
                DIntent.showGuideLoginActivity(context)
            }
        }
        // Writes the logged-out label straight away, without waiting for the observer below to
        // deliver a user.
        if (!UserSession.isLogin()) {
            mBinding.mineCoinNum.text = "未登录"
            mBinding.mineCoinNum.setTextSize(14F)
        }

        // The current activity is the lifecycle owner, so updates stop once that activity is
        // destroyed. With no current activity no observer is registered, and the label then
        // changes only through initBalance.
        AppActivityManager.currentActivity()?.let {
            UserSession.userInfoLiveData
                .observe(it){ user ->
                    if (user == null) {
                        mBinding.mineCoinNum.text = "未登录"
                        mBinding.mineCoinNum.setTextSize(14F)
                    } else {
                        // gold is passed through convertPrice before it is displayed.
                        val coin = ConvertUtil.convertPrice(user.gold)
                        mBinding.mineCoinNum.setDynamicContent(coin.toString())
                    }
                }
        }
    }

    fun useGrayBg(isUseGrayBg: Boolean) {
        if (isUseGrayBg) {
            mBinding.content.setBackgroundResource(R.drawable.bg_shape_common_balance_gray)
        } else {
            mBinding.content.setBackgroundResource(R.drawable.bg_shape_common_balance)
        }
    }

    /**
     * Shows the balance again from the user currently held by the session, or "未登录" when
     * logged out.
     */
    fun initBalance() {
        val user = UserSession.userInfoLiveData.value
        // Falls back to the logged-out text if the session reports logged out or holds no user,
        // even when the other check passes.
        if (!UserSession.isLogin() || user == null) {
            mBinding.mineCoinNum.text = "未登录"
            mBinding.mineCoinNum.setTextSize(14F)
        } else {
            mBinding.mineCoinNum.setDynamicContent(ConvertUtil.convertPrice(user.gold).toString())
        }
    }


}
