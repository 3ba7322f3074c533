/*
 * Shows the alert with an extra "don't show again" row while the boolean preference "show" is
 * true. Ticking the row stores show=false and the current time under "time". While show is false,
 * each initView checks that time, and once a week has passed it sets show back to true, so the row
 * appears again from the next opening on.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.view.LayoutInflater
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.SelectCheckView

class ShareGoMoneyDialogFragment : AlertDialogFragment2() {

    override fun initView() {
        super.initView()
        val showGoShareDialogTip = SPUtils.getInstance().getBoolean("show", true)
        // Read before the branch because only the else branch uses it, to measure the week.
        val getTime = SPUtils.getInstance().getLong("time", -1L)
        if (showGoShareDialogTip) {
            val tipsContentView =
                LayoutInflater.from(context).inflate(R.layout.item_show_go_share_dialog_tip, null)
            val selectCheckView = tipsContentView.findViewById<SelectCheckView>(R.id.scv_select)!!
            selectCheckView.isChecked = false
            tipsContentView.setOnClickListener {
                // The click writes the preferences at once, not on confirm, so closing the alert
                // any way still keeps the choice.
                selectCheckView.isChecked = !selectCheckView.isSelected
                if (selectCheckView.isSelected) {
                    SPUtils.getInstance().putBoolean("show", false)
                    TLog.d(
                        "current_time",
                        TimeUtils.getTime(System.currentTimeMillis(), TimeUtils.DEFAULT_DATE_FORMAT2)
                    )
                    SPUtils.getInstance().putLong(
                        "time",
                        System.currentTimeMillis()
                    )
                } else {
                    SPUtils.getInstance().putBoolean("show", true)
                }
            }
            // The row is appended to the alert's container, below whatever super.initView placed
            // there.
            mLinearLayoutContainer?.addView(tipsContentView)
        } else {
            // Show the tip again after one week
            if (System.currentTimeMillis() - getTime >= 7 * 24 * 60 * 60 * 1000L) {
                // 7*24*60*60*1000 is 604,800,000 ms. A missing time reads as -1, so the check
                // passes at once. This branch adds no row, so the row returns only on a later
                // opening.
                SPUtils.getInstance().putBoolean("show", true)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
