/*
 * Shows the signed-in user's points in an inflated layout, or a "未登录" label at 14 sp when there is
 * no user. Clicks go to the points screen when logged in and to the login guide otherwise. The
 * init check labels the view at construction. After that, the session observer rewrites the label
 * from each user value it receives, and a null value means signed out.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.setDynamicContent
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutCookieBinding
import cc.topop.sellevan.account.UserSession

/**
 * 功能说明：金币View
 */

class CookieView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child and the
     * binding lives as long as the view.
     */
    private var mBinding: LayoutCookieBinding =
        LayoutCookieBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener {
            // Login state is read when the click happens, so the click always follows the current
            // session, not the state at construction.
            if (UserSession.isLogin()) {
                DIntent.showPointsActivity(context)
            } else {
                DIntent.showGuideLoginActivity(context)
            }
        }
        if (!UserSession.isLogin()) {

            mBinding.mineCookieNum.text = "未登录"
            mBinding.mineCookieNum.textSize = 14F
        }

        // User data is observed only while this view is attached to a window.
        UserSession.observeWhileAttached(this) {
            if (it == null) {
                mBinding.mineCookieNum.text = "未登录"
                mBinding.mineCookieNum.textSize = 14F

            } else {

                // Points are passed in their plain toString form, so 1200 becomes "1200".
                mBinding.mineCookieNum.setDynamicContent(
                    it.points.toString()
                )

            }
        }
    }

    /**
     * Only the background drawable of the content container changes. Text and click handling are
     * untouched, so this can be called at any time.
     */
    fun useGrayBg(isUseGrayBg: Boolean) {
        if (isUseGrayBg) {
            mBinding.content.setBackgroundResource(R.drawable.bg_shape_common_balance_gray)
        } else {
            mBinding.content.setBackgroundResource(R.drawable.bg_shape_common_balance)
        }
    }
}
