/*
 * Wraps a subclass layout in a shared progress frame that holds a content slot and an empty-state
 * view. onCreateView inflates that frame and stores the slot, and initView then inflates
 * getLayoutId into the slot and calls initContentView, so the frame must exist before initView
 * runs. Loading calls reach the host only when it is a BaseActivity, and loading is dismissed on
 * pause, on destroy and on error.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import kotlinx.android.synthetic.main.act_frag_progress.*

@Suppress("PropertyName")
abstract class ProgressFragment : BaseFragment() {
    private var contentFrame: FrameLayout? = null

    abstract fun initContentView()

    override fun initView() {
        addContentView()
        initContentView()
    }

    // Inflates with attachToRoot true, so the subclass layout is added straight into contentFrame,
    // which is set only once onCreateView has run.
    private fun addContentView() {
        LayoutInflater.from(activity).inflate(getLayoutId(), contentFrame, true)
    }

    override fun dismissLoading() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).dismissLoading()
        }
    }

    // Shows the content and hides the empty frame; showEmpty, in turn, does not hide the content.
    fun showContent() {
        val view: View = view_content
        visible(view)
        val emptyFrameLayout: View = fl_empty_frag
        gone(emptyFrameLayout)
    }

    //当没有数据的时候使用显示空页面
    fun showEmpty() {
        val emptyFrameLayout: View = fl_empty_frag
        visible(emptyFrameLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView =
            inflater.inflate(R.layout.act_frag_progress, container, false) as FrameLayout
        contentFrame = contentView?.findViewById<View>(R.id.mContentFrame) as FrameLayout
        val emptyView: DefaultEmptyView? =
            contentView?.findViewById(R.id.default_empty_view_frag)
        if (emptyView != null) {
            // The empty view's click callback is forwarded to onEmptyViewClick, which does nothing
            // unless overridden.
            emptyView.mOnIvEmptyViewClickListener = {
                onEmptyViewClick()
            }
        }
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        dismissLoading()
    }

    // The message is not shown; the call only hides loading.
    override fun showError(msg: String) {
        dismissLoading()
    }

    override fun showLoading() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showLoading()
        }
    }

    open fun onEmptyViewClick() {}
}
