/*
 * Alert dialog whose body is swapped for a tips layout with a check view; when it is dismissed
 * with the check selected, it saves the current time under CHAO_SHOW_TIME in SPUtils, then calls
 * dismissListener if one is set.
 */
package cc.topop.sellevan.ui.yifan.view

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.SelectCheckView

class ChaoShenTipsDialog: AlertDialogFragment2(), BaseDialogFragment.OnDismissListener {

    private var dismissListener: BaseDialogFragment.OnDismissListener? = null

    lateinit var mCheckView: SelectCheckView

    override fun initView() {
        super.initView()
        var tipView = layoutInflater.inflate(R.layout.layout_chaoshen_tips, null)
        mCheckView = tipView.findViewById(R.id.select_check_view)!!
        mCheckView.setOnClickListener {
            // Toggles from isSelected, so the selected flag is the state that onDismiss reads.
            mCheckView.setChecked(!mCheckView.isSelected)
        }
        mLinearLayoutContainer?.removeAllViews()
        mLinearLayoutContainer?.addView(tipView)
        // Registers itself so its own onDismiss runs on close; mCheckView is assigned above, which
        // onDismiss needs before it can run.
        setOnDismissListener(this)
    }

    override fun onDismiss() {
        if (mCheckView.isSelected) {
            SPUtils
                .getInstance()
                .putLong("CHAO_SHOW_TIME", System.currentTimeMillis())
        }
        dismissListener?.onDismiss()
    }

}
