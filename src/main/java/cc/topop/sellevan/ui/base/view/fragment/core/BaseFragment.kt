/*
 * Base fragment that inflates getLayoutId on a white background, forwards lifecycle callbacks to
 * an ImmersionProxy and reports page begin and end to UMengStatistics. It also runs a one-time
 * lazy load driven by two flags: isResumed, kept by onResume and onPause, and isLazyLoaded, set
 * once onLazyLoad first runs. onResume and setUserVisibleHint both check them. So onLazyLoad fires
 * the first time the fragment is both resumed and visible to the user, whichever callback comes
 * last, and later changes go to onVisibleChanged.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.common.immersion.ImmersionOwner
import cc.topop.sellevan.common.immersion.ImmersionProxy
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshContext
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.components.support.RxFragment
import io.reactivex.disposables.Disposable
import cc.topop.sellevan.ui.base.view.BaseView

abstract class BaseFragment : RxFragment(), BaseView , ImmersionOwner ,
    GachaRefreshContext {

    protected var contentView: View? = null
    private var isCreated: Boolean = false
    private var isResumed: Boolean = false
    private var isLazyLoaded: Boolean = false
    private var fragmentType: FragmentType? = null
    protected var logTag = BaseFragment::class.java.name
    /**
     * Disposed and cleared in onDestroy; entries that are already disposed are skipped.
     */
    private val disposables = mutableListOf<Disposable>()
    private val mImmersionProxy = ImmersionProxy(this)
    fun getFragmentType(): FragmentType? {
        return fragmentType
    }

    override fun showRefresh(refreshLayout: GachaRefreshLayout) {
        refreshLayout.refreshShow()
    }

    override fun finishRefresh(refreshLayout: GachaRefreshLayout) {
        refreshLayout.refreshFinish()
    }

    abstract fun initView()

    override fun showError(msg: String) {

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }


    abstract fun getLayoutId(): Int

    fun setFragmentType(fragmentType: FragmentType?) {
        this.fragmentType = fragmentType
    }

    /**
     * Name that trackPage reports to statistics; it defaults to the simple class name.
     */
    open fun getPageName(): String = javaClass.simpleName

    /**
     * A non-null color resource makes onActivityCreated call initStatusBar with it, unless the
     * immersion bar is enabled.
     */
    open fun getStatusBarColor(): Int? = null

    /**
     * 默认为白色背景色
     */
    protected fun getBackgroundColorRes(): Int = R.color.oqs_color_white

    /**
     * 初始化状态栏
     */
    open fun initStatusBar(@ColorRes color: Int) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(color)
            .statusBarDarkFont(true)
            .init()
    }

    open fun onLazyLoad() {}

    open fun onVisibleChanged(isVisible: Boolean) {}

    /**
     * true marks the page start from onResume and false marks its end from onPause, both keyed by
     * getPageName.
     */
    protected fun trackPage(isBegin: Boolean) {
        if (isBegin) {
            UMengStatistics.instance.trackBeginPage(getPageName())
        } else {
            UMengStatistics.instance.trackEndPage(getPageName())
        }
    }


    /**
     * Only called from onActivityCreated when isImmersionBarEnabled is true, which it is not by
     * default; exceptions are printed and swallowed.
     */
    override fun initImmersionBar() {
        try {
            ImmersionBar.with(this).keyboardEnable(true).init()
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    override fun isImmersionBarEnabled(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
        // The immersion bar takes priority over a plain status bar color, and with the defaults
        // neither runs. initView comes after, when the view from onCreateView already exists.
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        } else if (getStatusBarColor() != null) {
            initStatusBar(getStatusBarColor()!!)
        }
        initView()
        TLog.d("BaseFragment", this.javaClass.name + "--onActivityCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TLog.d("BaseFragment", this.javaClass.name + "--onCreate")

        if (!isCreated) {
            isCreated = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(getLayoutId(), container, false)
        // getBackgroundColorRes is not open, so every page starts with a white background under
        // its layout.
        contentView?.setBackgroundColor(resources.getColor(getBackgroundColorRes()))
        TLog.d(logTag, this.javaClass.name + "--onCreateView")
        mImmersionProxy.onCreate(savedInstanceState)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
        TLog.d("BaseFragment", this.javaClass.name + "--onHiddenChanged")
    }

    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
        trackPage(false)
        isResumed = false
        TLog.d("BaseFragment", this.javaClass.name + "--onPause" + this.activity!!::class.simpleName)
    }

    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
        trackPage(true)
        isResumed = true
        // Checked before the load below, so the resume that first loads does not call
        // onVisibleChanged. Later resumes report the current hint, true or false.
        if (isLazyLoaded) {
            onVisibleChanged(userVisibleHint)
        }
        if (userVisibleHint && !isLazyLoaded) {
            isLazyLoaded = true
            onLazyLoad()
        }
        TLog.d(
            "BaseFragment",
            this.javaClass.simpleName + "  --onResume  " + this.activity!!::class.simpleName + "  =====  " + this.userVisibleHint
        )
    }

    override fun onStop() {
        super.onStop()
        TLog.d("BaseFragment", this.javaClass.name + "--onStop" + this.activity!!::class.simpleName)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        TLog.d("BaseFragment", this.javaClass.name + "--setUserVisibleHint" + activity?.componentName?.className)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
        // Example: a page that is resumed but hidden gets the hint true. onLazyLoad runs,
        // isLazyLoaded becomes true, and the next check also calls onVisibleChanged(true) in the
        // same call. Before onResume, isResumed is false, so both checks wait and onResume does
        // the loading.
        if (!isLazyLoaded && isVisibleToUser && isResumed) {
            isLazyLoaded = true
            onLazyLoad()
        }
        if (isResumed && isLazyLoaded) {
            onVisibleChanged(isVisibleToUser)
        }
    }




}
