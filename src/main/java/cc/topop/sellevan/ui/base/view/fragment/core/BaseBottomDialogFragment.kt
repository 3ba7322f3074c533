/*
 * Bottom-anchored variant of BaseDialogFragment. On start it lets the base class style the window,
 * then sets full width, windowHeight, the BottomDialog animation style and bottom gravity. Both
 * show helpers tag the fragment with the class's canonical name.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.OnDialogCompleteOptionListener

abstract class BaseBottomDialogFragment : BaseDialogFragment() {
    open var mOnDialogCompleteOptionListener: OnDialogCompleteOptionListener? = null

    /**
     * Override to give a fixed height in pixels; the default wraps the content.
     */
    open val windowHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun isShowStatusBar(): Boolean = false

    override fun onStart() {
        // super.onStart runs setWindowStyle first, so the width and height written below replace
        // its MATCH_PARENT values.
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = windowHeight
        window?.attributes = params

        val params1 = window?.attributes
        params1?.windowAnimations = R.style.BottomDialog
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnDialogCompleteOptionListener(mOnDialogCompleteOptionListener: OnDialogCompleteOptionListener) {
        this.mOnDialogCompleteOptionListener = mOnDialogCompleteOptionListener
    }

    fun showBottomDialogFragment(activity: BaseActivity) {
        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
        TLog.d("BaseBottomDialogFragment", "tag = " + javaClass.name)
        show(supportFragmentManager, javaClass.canonicalName)
    }

    fun showBottomDialogFragment(activity: FragmentActivity?) {
        // A null activity returns without showing anything.
        show(activity?.supportFragmentManager ?: return, javaClass.canonicalName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
