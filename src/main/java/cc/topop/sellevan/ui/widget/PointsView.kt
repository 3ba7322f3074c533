/*
 * Shows the user's points balance in a frame whose click opens the points screen. initPoints
 * starts the balance load only when a token is held, and picks one of two backgrounds either way.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.setDynamicContent
import cc.topop.sellevan.common.utils.DIntent
import androidx.lifecycle.LifecycleOwner
import kotlinx.android.synthetic.main.layout_points.view.*

import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.account.UserManager

class PointsView : FrameLayout {

    var mCurPoints = 0L

    /**
     * This is the only constructor, so the view comes from XML layouts. Inflate attaches the
     * content directly to this frame.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_points, this)
        setOnClickListener {
            DIntent.showPointsActivity(context)
        }
    }

    fun initPoints(showBottomTextAndFull:Boolean=false) {

        // Without a token, a fixed text replaces the balance and no load starts.
        if (UserManager.getToken() == "") {
            tv_cookie?.text = "未登录"
        } else {
            // The view's context is the activity it sits in (a BaseActivity or a view-model
            // screen); the balance is loaded for its lifecycle.
            BalanceLoader.load(context as LifecycleOwner) {
                // The balance is kept as a Long so other code can read the latest value after this
                // callback has run.
                mCurPoints = it.points.toLong()
                tv_cookie.setDynamicContent(mCurPoints.toString())
                it
            }


        }
        // The background is chosen whether or not the user is logged in.
        if (showBottomTextAndFull) {
            content.setBackgroundResource(R.drawable.bg_shape_common_balance_gray)
        } else {
            content.setBackgroundResource(R.drawable.bg_shape_common_balance)
        }
    }
}
