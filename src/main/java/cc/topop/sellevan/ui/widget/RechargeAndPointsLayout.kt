/*
 * Shows the user's balance and points, with shortcuts to the recharge and points screens. The
 * constructor wires the two text buttons. Callers then invoke initPointsAndBalance. When the
 * session token is empty, it shows a not-logged-in label in both fields. Otherwise it loads the
 * balance and fills both fields through updateMoneyAndPoint. hidePoint removes the whole points
 * block.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

class RechargeAndPointsLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * These hold the last loaded values. Both stay 0 until a balance load succeeds, and
     * updateMoneyAndPoint renders from them.
     */
    var mCurPoints = 0
    var mCurCent = 0


    init {
        LayoutInflater.from(context).inflate(R.layout.item_recharge_and_points, this)
        findViewById<TextView>(R.id.tv_recharge)?.setOnClickListener {
            DIntent.showRechargeActivity(context)
        }
        findViewById<TextView>(R.id.tv_point_get)?.setOnClickListener {
            DIntent.showPointsActivity(context)
        }
    }

    private fun updateMoneyAndPoint() {
        // The money text is the label resource followed by mCurCent formatted through
        // ConvertUtil.convertPrice.
        findViewById<TextView>(R.id.tv_money)?.text =
            resources.getString(R.string.gacha_money_label) + StringUtils.genStrByStringBuilder(
                ConvertUtil.convertPrice(mCurCent)
            )
        findViewById<TextView>(R.id.tv_point)?.text = mCurPoints.toString()
    }

    fun hidePoint() {
        findViewById<View>(R.id.inclu_point_layout)?.visibility = GONE
    }

    fun initPointsAndBalance() {
        if ("" == UserSession.token()) {
            findViewById<TextView>(R.id.tv_money)?.text = "未登录"
            findViewById<TextView>(R.id.tv_point)?.text = "未登录"
        } else {
            // The context must be a BaseActivity, or the cast throws. The callback stores points
            // and cent as Int, then refreshes both fields.
            BalanceLoader.loadBalance((getContext() as BaseActivity),{
                mCurPoints = it.points.toInt()
                mCurCent = it.cent.toInt()
                TLog.d("money", "余额 poinst->$mCurPoints ,money -> \$$mCurCent")
                updateMoneyAndPoint()
                it
            })
        }
    }

}
