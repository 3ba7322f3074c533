/*
 * Alert dialog variant whose initView runs the base setup and then sets the tip TextView to "提示".
 */
package cc.topop.sellevan.ui.widget

import android.widget.TextView
import cc.topop.sellevan.R

/**
 * <p>描述：错误提示窗 </p>
 */
class ErrorDialogFragment : AlertDialogFragment2() {

    override fun initView() {
        super.initView()
        mContentView.findViewById<TextView>(R.id.tv_tip)!!.text = "提示"
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
