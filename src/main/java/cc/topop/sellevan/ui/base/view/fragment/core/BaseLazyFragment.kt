package cc.topop.sellevan.ui.base.view.fragment.core

import android.view.View
import cc.topop.sellevan.R

/**
 * A BaseFragment whose setup waits for the first time the page is shown: onLazyInit, initData and
 * onLazyLoad2 run then, once per instance.
 */
abstract class BaseLazyFragment : BaseFragment() {

    override fun initView() {}

    override fun onLazyLoad() {
        super.onLazyLoad()
        onLazyInit()
        initData()
        onLazyLoad2()
    }

    /** Binds the views; runs on the first visible resume. */
    open fun onLazyInit() {}

    /** Loads the first data; runs after onLazyInit. */
    open fun initData() {}

    /** Runs after initData, for setup that needs both views and data requests in place. */
    open fun onLazyLoad2() {}

    /** Hides the content and shows the page's empty view (R.id.ll_empty) when the layout has one. */
    fun showEmpty() {
        contentView?.findViewById<View>(R.id.view_content)?.visibility = View.GONE
        contentView?.findViewById<View>(R.id.ll_empty)?.visibility = View.VISIBLE
    }

    fun showContent() {
        contentView?.findViewById<View>(R.id.view_content)?.visibility = View.VISIBLE
        contentView?.findViewById<View>(R.id.ll_empty)?.visibility = View.GONE
    }
}
