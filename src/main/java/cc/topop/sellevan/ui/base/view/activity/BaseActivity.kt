/*
 * Provides a shared activity base that wraps each subclass layout in a common frame with a loading
 * overlay, an empty state and a content area. It also drives system bar styling, version-update
 * prompts and prize notices. onCreate builds the view tree in a fixed order and calls init last,
 * so subclasses see a ready layout. Event streams from FlowBus and RxBus feed handleAppVersion and
 * handlePrizeData, which open screens or dialogs. Each instance is added to AppActivityManager on
 * create and removed on destroy, and onStop uses that stack's size to decide whether to check
 * memory.
 */
package cc.topop.sellevan.ui.base.view.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.PrizeDataBean
import cc.topop.sellevan.bean.responsebean.AppVersionRes
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.ViewUtils
import cc.topop.sellevan.common.utils.check.AppCheckUtils
import cc.topop.sellevan.common.utils.flyn.Eyes
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.noob.view.NoobTipDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.TotalNotifyDialogFragment
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshLayout

import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

import cc.topop.sellevan.ui.base.view.BaseView

/**
 * Subclasses supply setLayout and init; the BaseView callbacks showLoading, dismissLoading and
 * showError map onto the overlay helpers below.
 */
abstract class BaseActivity : RxAppCompatActivity(), BaseView {


    /**
     * Layout resource that onCreate inflates into the fLayout_container frame of the shared root.
     */
    abstract fun setLayout(): Int

    /**
     * Called at the end of onCreate, after the content view, system bars, loading overlay and back
     * buttons are set up.
     */
    abstract fun init(savedInstanceState: Bundle?)
    /**
     * Holds the RxBus prize subscription so onDestroy can dispose it.
     */
    private var prizeDis: Disposable? = null

    protected var TAG: String = this::class.java.simpleName
    /**
     * Root frame inflated from act_frag_progress and set as the content view; it stays null until
     * onCreate.
     */
    protected var mRootView: View? = null
    /**
     * Overlay added to the window decor view in onCreate; it is lateinit, so the show and hide
     * helpers fail if used before onCreate.
     */
    private lateinit var loadingView: View


    /**
     * Status bar color used when isImmersionBarEnabled is false; returning null skips ImmersionBar
     * and falls back to a light-mode status bar via Eyes.
     */
    @ColorRes
    open fun getImmersionBarColor(): Int? = R.color.white

    @ColorRes
    open fun getNavigationBottomColor(): Int? = R.color.gacha_interal_line

    /**
     * When true, onCreate draws under the status bar with light font and no navigation bar color,
     * and getImmersionBarColor is ignored.
     */
    open val isImmersionBarEnabled: Boolean
        get() = false

    /**
     * Page name passed to the statistics tracker in onResume and onPause; it defaults to the
     * runtime class's simple name.
     */
    protected open fun getTrackPageName(): String {
        return this::class.java.simpleName
    }


    /**
     * Hides both the overlay and its loadProgress child; the child lookup may return null, hence
     * the safe call.
     */
    private fun hideProgressAnim() {
        loadingView.gone()
        loadingView.findViewById<View>(R.id.loadProgress)?.gone()
    }

    private fun showProgressAnim() {
        loadingView.visible()
        loadingView.findViewById<View>(R.id.loadProgress)?.visible()
    }


    /**
     * 修改自己的是否可以 横屏
     */
    open fun canRequestOrentation(): Boolean = true

    /**
     * Created lazily by getIWHelper; onBackPressed consults it only once it exists.
     */
    private var iwHelper: ImageWatcherHelper? = null

    /**
     * Called from onCreate. The FlowBus listener is launched in lifecycleScope so it ends with the
     * activity, and the RxBus stream is bound with bindToLifecycle as well as being kept in
     * prizeDis.
     */
    private fun toRegisterVersionCheck() {


        this.lifecycleScope.launch {
            FlowBus.with<AppVersionRes>("OQS_APPUPDATE_VENT")
                .register(this) { appVersion: AppVersionRes ->
                    handleAppVersion(appVersion)
                }
        }


        prizeDis = RxBus.getDefault()
            .toObservable(PrizeDataBean::class.java)
            .compose(bindToLifecycle<PrizeDataBean>())
            .subscribe {
                handlePrizeData(it)
            }
    }

    /**
     * force takes priority over upgrade, so a response with both set opens the update screen in
     * mandatory mode. With neither set, a toast appears only if isShowTips is set.
     */
    private fun handleAppVersion(appVersion: AppVersionRes) {
        if (appVersion.force) {
            DIntent.showAppUpdateActi(this, mustUpdate = true, content = appVersion.tip)
        } else if (appVersion.upgrade) {
            DIntent.showAppUpdateActi(this, fromHome = true, content = appVersion.tip)
        } else if (appVersion.isShowTips) {
            ToastUtils.show(this, "您已是最新版本")
        }
    }

    /**
     * Noob prize events are ignored here. Every live BaseActivity receives the event, so the
     * class-name check keeps only instances whose class matches the foreground activity; two
     * stacked instances of the same class would both pass.
     */
    private fun handlePrizeData(bean: PrizeDataBean) {
        if (!bean.isNoob) {
            AppActivityManager.getAppManager().currentActivity()?.let {

                if (it::class.java.simpleName == this::class.java.simpleName) {
                    TLog.e("ssss", "baseactivity  prize")
                    TLog.e("ssss", this::class.java.simpleName)
                    // The dialog is posted on the main looper with a 900 ms delay.
                    android.os.Handler(Looper.getMainLooper()).postDelayed(
                        { showPrizeNotice(this, bean) }, 900
                    )
                }
            }
        }
    }

    /**
     * A null prizeList returns without showing anything.
     */
    private fun showPrizeNotice(activity: BaseActivity, bean: PrizeDataBean) {
        activity.showNoticeAltDlg(bean.prizeList ?: return)
    }

    /**
     * Shows the content view and hides the overlay; onPause, onDestroy and showError also call it,
     * so loading does not survive a pause.
     */
    override fun dismissLoading() {
        showContentView()
        hideProgressAnim()
    }

    /**
     * Hides the soft keyboard against the content view before the activity closes.
     */
    override fun finish() {
        SystemUtils.hideSoftInput(findViewById(android.R.id.content))
        super.finish()
    }

    fun finishRefresh(refreshLayout: GachaRefreshLayout) {
        refreshLayout.refreshFinish()
    }

    protected var mImmersionBar: ImmersionBar? = null

    /**
     * Creates the helper with SimpleLoader on the first call and caches it; later calls return the
     * same instance.
     */
    fun getIWHelper(): ImageWatcherHelper {
        return iwHelper ?: ImageWatcherHelper
            .with(this, SimpleLoader())
            .also { iwHelper = it }
    }

    fun getImmersionBar(): ImmersionBar? = mImmersionBar

    /**
     * Defaults are: not fitted, not full screen, dark status bar font, navigation color from
     * getNavigationBottomColor, and no status bar color.
     */
    open fun initImmersionBar(
        fitsSystemWindows: Boolean = false,
        fullScreen: Boolean = false,
        statusBarDarkFont: Boolean = true,
        @ColorRes navigationBarColor: Int? = getNavigationBottomColor(),
        @ColorRes statusBarColor: Int? = null
    ) {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(fitsSystemWindows).fullScreen(fullScreen).also {
            // statusBarColor is applied only when fitsSystemWindows is true; when content draws
            // under the bar, the color is ignored.
            if (fitsSystemWindows && statusBarColor != null)
                it.statusBarColor(statusBarColor)
        }
        mImmersionBar?.statusBarDarkFont(statusBarDarkFont)
        if (navigationBarColor != null)
            // A non-null navigation color also sets navigationBarAlpha to 0 and enables navigation
            // bar handling; null leaves the navigation bar untouched.
            mImmersionBar?.navigationBarColor(navigationBarColor)?.navigationBarAlpha(0.0f)?.navigationBarEnable(true)
        SystemBarUtils.initStatusBar(mImmersionBar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An open image watcher consumes the back press; otherwise, or when no helper exists yet,
     * default back handling runs.
     */
    override fun onBackPressed() {
        val handled = iwHelper?.handleBackPressed() ?: false
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toRegisterVersionCheck()
        // Returning true from canRequestOrentation locks the screen to portrait; false leaves the
        // orientation unset here.
        if (canRequestOrentation()) {
            this@BaseActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Inflated without a parent; its empty click listener swallows taps, so views beneath
        // cannot be touched while it shows.
        loadingView = layoutInflater.inflate(R.layout.base_loading_layout, null)
        loadingView.setOnClickListener {
            // consumes clicks while the loading overlay is shown
        }
        // The root is cast to FrameLayout, so act_frag_progress must have a FrameLayout root, as
        // must fLayout_container below.
        mRootView = LayoutInflater.from(this).inflate(
            R.layout.act_frag_progress,
            null,
            false
        ) as FrameLayout
        mRootView?.let {
            setContentView(it)
            val containerLl = it.findViewById<View>(R.id.fLayout_container) as FrameLayout
            LayoutInflater.from(this@BaseActivity)
                .inflate(this@BaseActivity.setLayout(), containerLl, true)
            val emptyView = it.findViewById<DefaultEmptyView>(R.id.emptyView)
            emptyView?.let { eView ->
                eView.mOnIvEmptyViewClickListener = {
                    this@BaseActivity.onEmptyViewClick()
                }
            }
            this@BaseActivity.supportActionBar?.hide()
            // There are three paths. If isImmersionBarEnabled is true, content draws under the
            // status bar with light font. Otherwise, a non-null getImmersionBarColor gives a
            // fitted bar in that color with dark font. Failing both, Eyes sets light mode, using
            // white when dark status font is supported.
            if (this.isImmersionBarEnabled) {
                initImmersionBar(false, false, false, null, null)
            } else {
                if (getImmersionBarColor() != null) {
                    initImmersionBar(true, false, true, getNavigationBottomColor(), getImmersionBarColor())
                } else {
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        Eyes.setStatusBarLightMode(this, Color.WHITE)
                    } else {
                        Eyes.setStatusBarLightMode(this, Color.parseColor("#7f000000"))
                    }
                }
            }

            // The overlay is added to the decor view after setContentView, so it lies above the
            // content; it is then hidden before init, so subclasses start with it off.
            AppActivityManager.getAppManager().addActivity(this)
            (window.decorView as ViewGroup).addView(loadingView)
            // The shared title-back buttons, when present in the subclass layout, close the
            // activity through AppActivityManager.
            findViewById<View>(R.id.muti_tv_title_back)?.setOnClickListener {
                AppActivityManager.getAppManager().finishActivity(this)
            }
            findViewById<View>(R.id.iv_acti_back)?.setOnClickListener {
                AppActivityManager.getAppManager().finishActivity(this)
            }
            loadingView.gone()
            init(savedInstanceState)
        }
    }

    open fun onEmptyViewClick() {}

    /**
     * dismissLoading runs after super.onDestroy; then the prize subscription is disposed and the
     * activity leaves the manager's stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        prizeDis?.dispose()
        AppActivityManager.getAppManager().removeActivity(this)
    }

    override fun onPause() {
        super.onPause()
        UMengStatistics.instance.trackEndPage(getTrackPageName())
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        // Gray mode comes from the SPUtils key AppGrayModel. A value of 0 grays the decor view
        // only for a class named MainActivity. A value of -1, also the default when the key is
        // unset, clears gray. Any other value leaves the view unchanged.
        val currentModel = SPUtils.getInstance().getInt("AppGrayModel", -1)
        if (currentModel == 0 && this::class.java.simpleName == "MainActivity") {
            ViewUtils.setViewGray(this.window.decorView)
        } else if (currentModel == -1) {
            ViewUtils.clearViewGray(this.window.decorView)
        }
        UMengStatistics.instance.trackBeginPage(getTrackPageName())

    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * The check runs only when the manager's stack is empty. Current memory above four fifths of
     * the maximum ends the process: a 256 MB maximum gives a 204.8 MB limit, so 210 MB triggers
     * System.exit(0). Exceptions from the memory reads are printed and ignored.
     */
    override fun onStop() {
        super.onStop()
        if (AppActivityManager.getAppManager().activityStackSize == 0) {
            try {
                val maxAppMemory = SystemUtils.getMaxAppMemory()
                TLog.d("TAG", "Max memory is " + maxAppMemory + "　MB")
                //已分配的内存
                val curMemory = SystemUtils.getCurAppMemory()
                TLog.d("TAG", "curMemory is " + curMemory + " MB")
                if (curMemory > maxAppMemory * 4.0 / 5) {
                    TLog.e(
                        "GachaApplication", "当前app内存" + curMemory
                                + "MB,超过限定值" + maxAppMemory + "MB,杀死进程"
                    )
                    System.exit(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * view_content and ll_empty come from act_frag_progress; the lookups return null if a layout
     * lacks those ids.
     */
    fun showContentView() {
        findViewById<FrameLayout>(R.id.view_content)?.visible()
        findViewById<LinearLayout>(R.id.ll_empty)?.gone()
    }

    /**
     * Only shows ll_empty, with a white or transparent background; view_content keeps whatever
     * visibility it had.
     */
    fun showEmptyView(showWhite: Boolean) {
        if (showWhite) {
            findViewById<LinearLayout>(R.id.ll_empty)?.setBackgroundColor(resources.getColor(R.color.oqs_color_white))
        } else {
            findViewById<LinearLayout>(R.id.ll_empty)?.setBackgroundColor(resources.getColor(R.color.transparent))
        }
        findViewById<LinearLayout>(R.id.ll_empty)?.visible()
    }

    /**
     * msg is not displayed; an error only ends loading.
     */
    override fun showError(msg: String) {
        dismissLoading()
    }

    /**
     * Shows the overlay on top while keeping the content view visible and the empty view hidden.
     */
    override fun showLoading() {
        showProgressAnim()
        showContentView()
    }

    /**
     * Records whether showMask made the mask visible, so hideMask does nothing when the mask was
     * never shown.
     */
    private var mIsMaskShow: Boolean = false

    fun showMask() {
        // The mask is inflated and added to android.R.id.content only on first use; later calls
        // find and reuse it by its ll_pk_mask id.
        var maskView = findViewById<View>(R.id.ll_pk_mask)
        if (null == maskView) {
            maskView = LayoutInflater.from(this).inflate(R.layout.act_mask_view, null, false)
            (findViewById<View>(android.R.id.content) as ViewGroup).addView(maskView)
        }
        maskView?.visibility = View.VISIBLE
        mIsMaskShow = true
    }

    fun hideMask() {
        if (mIsMaskShow) {
            try {
                findViewById<View>(R.id.ll_pk_mask)?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mIsMaskShow = false
        }
    }

    fun showMsgDlg(msg: String) {
        showMsgDlg(null, msg, false)
    }

    /**
     * With alert true the builder wraps AlertDialogFragment2, otherwise its default fragment. A
     * null title falls back to R.string.tip, and no cancel button is shown.
     */
    fun showMsgDlg(title: String?, msg: String, alert: Boolean) {
        val builder = if (alert) {
            DlgFragmentBuilder(AlertDialogFragment2())
        } else {
            DlgFragmentBuilder()
        }
        builder.showCancelBtn(false).setCenterMsg(msg)
            .setTitleTxt(title ?: resources.getString(R.string.tip))
            .showDialogFragment(this)
    }

    /**
     * Shows one dialog per prize entry, skipping entries whose items list is empty; entries with
     * null items are not skipped. With noob true, each entry shows NoobTipDialogFragment instead.
     */
    fun showNoticeAltDlg(
        receives: List<BaseBeanNoData.ReceiveBean>,
        noob: Boolean = false,
        onConfirm: (() -> Unit)? = null
    ) {

        // Runs before the empty check, so the bottom menu status is updated even when there is
        // nothing to show.
        AppCheckUtils.updateAppBottomMenuStatus(false)

        if (receives.isEmpty()) return
        receives.forEach { prize ->
            if (prize.items?.isEmpty() == true) return@forEach
            if (noob) {
                NoobTipDialogFragment(this).showOqsPop()
            } else {
                TotalNotifyDialogFragment().also { fragment ->
                    fragment.init(prize.items)
                        .setTotalWidth(resources.getDimension(R.dimen.dp_318).toInt())
                        .setContainerPL(resources.getDimension(R.dimen.dp_9).toInt())
                        .setContainerPR(resources.getDimension(R.dimen.dp_9).toInt())
                        .setCenterMsg("")
                        .setTitleTxt(prize.title ?: "")
                        .showCancelBtn(false)
                        .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                            // onConfirm is wired both to the confirm button here and to the
                            // dismiss listener below.
                            override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                                onConfirm?.invoke()
                            }

                            override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                                // DO NOTHING
                            }
                        }).showDialogFragment(this@BaseActivity)
                        .setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                            override fun onDismiss() {
                                onConfirm?.invoke()
                            }
                        })
                }
            }
        }
    }

    /**
     * Counterpart of finishRefresh; it starts the refresh indicator on the given layout.
     */
    fun showRefresh(refreshLayout: GachaRefreshLayout) {
        refreshLayout.refreshShow()
    }

}
