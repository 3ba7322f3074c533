/*
 * Base for full-screen guide dialogs that run as a chain of steps. A step stores its successor
 * through setNextShowDialogFragment, and dismissAllowingStateLoss, which a tap on the content also
 * reaches, shows that successor on the hosting BaseActivity. onViewCreated hides the navigation
 * bar through ImmersionBar. onStart stretches the window to full size, pins it to the top and
 * applies the GuideDialog animations.
 */
package cc.topop.sellevan.ui.widget.guide

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cc.topop.sellevan.R
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class YiFanGuideStepBaseDialogFragment : BaseDialogFragment() {
    var mYiFanGuideStepBaseDialogFragment: YiFanGuideStepBaseDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //点击任意处消失
        mContentView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fullScreen(true)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.red)
            .init()
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }
    fun setNextShowDialogFragment(
         mYiFanGuideStepBaseDialogFragment: YiFanGuideStepBaseDialogFragment
    ): YiFanGuideStepBaseDialogFragment {
        // Returns this so a chain can be built inline: after a.setNextShowDialogFragment(b), b
        // appears only once a is dismissed.
        this.mYiFanGuideStepBaseDialogFragment = mYiFanGuideStepBaseDialogFragment
        return this;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (mYiFanGuideStepBaseDialogFragment != null){
            // If the context is not a BaseActivity, or reading it throws, the result is null and
            // the next step is skipped without error.
            val activity = runCatching { this.context as? BaseActivity }.getOrNull()
            if (activity != null){
                mYiFanGuideStepBaseDialogFragment?.showDialogFragment(activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        dialogWindow.attributes.windowAnimations = R.style.GuideDialog
        dialogWindow.setGravity(Gravity.TOP)
    }

    override fun navigationBarColor(): Int? {
        return R.color.transparent
    }
}
