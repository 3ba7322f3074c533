/*
 * Shows the user's balance next to a recharge button. Clicking tv_recharge opens the recharge
 * screen. Callers must invoke refreshBalance themselves; it fills tv_money and keeps the amount in
 * cents in mBalance.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

class RechargeLayout
    constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    // Stays 0 until a load completes, and is not reset when the token is empty.
    var mBalance = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_layout, this)
        findViewById<TextView>(R.id.tv_recharge)?.setOnClickListener {
            DIntent.showRechargeActivity(context)
        }
    }

    // An empty token counts as logged out and shows fixed text without loading. Otherwise the
    // context must be a BaseActivity, or the cast throws. The loaded cent amount is formatted by
    // ConvertUtil.convertPrice and shown after the gacha_money_label string.
    fun refreshBalance() {
        if("" == UserSession.getToken()){
            findViewById<TextView>(R.id.tv_money)?.text = "未登录"
        }else {
            val activity = context as BaseActivity
            BalanceLoader.loadBalance(activity) {
                TLog.d("TAG", "currentThead${Thread.currentThread().name}")
                mBalance = it.cent.toLong()
                val price = ConvertUtil.convertPrice(it.cent)
                val stringBuffer = StringBuffer(resources.getString(R.string.gacha_money_label))
                    .append(price)
                findViewById<TextView>(R.id.tv_money)?.text = stringBuffer.toString()
                it
            }
        }
    }
}
