/*
 * Base activity that hosts a subclass layout inside a shared frame, keeps a full-window loading
 * overlay and binds to a BaseViewModel. onCreate builds the view model from getViewModelClass and
 * fixes the orientation. It then inflates the page into baseViewContent, attaches the overlay to
 * the decor view and subscribes last. The first state is rendered once when the activity starts.
 * ShowLoading and CloseLoading effects toggle the overlay for as long as the lifecycle scope
 * lives.
 */
package cc.topop.sellevan.ui.base.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.AppActivityManager

import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseVMActivity<State : UIState, Event : UIEvent> : BaseActivity() {

    private var viewModel: BaseViewModel<State, Event>? = null
    private lateinit var mLoadingView: View

    abstract fun getLayoutId(): Int
    /**
     * Returning null runs the page without a view model. A returned class must be creatable by the
     * default factory, or onCreate throws.
     */
    abstract fun getViewModelClass(): Class<BaseViewModel<*, *>>?
    abstract fun renderState(savedStateInstance: Bundle?, state: State?)
    abstract fun onStateRendered()

    protected fun getViewModel(): BaseViewModel<State, Event>? = viewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedStateInstance: Bundle?) {
        super.onCreate(savedStateInstance)
        getViewModelClass()?.let {
            runCatching {
                // Creation failures are rethrown; viewModel stays null only when no class is given,
                // and both collectors below then return without subscribing.
                viewModel = defaultViewModelProviderFactory.create(it) as BaseViewModel<State, Event>
            }.getOrThrow()
        }
        // Portrait is forced unless a subclass overrides isOrientationUnlocked to return true.
        if (!isOrientationUnlocked()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        // A custom loading view is used when supplied; otherwise the default layout is inflated.
        createLoadingView()?.let {
            mLoadingView = it
        }
        if (!::mLoadingView.isInitialized) mLoadingView = layoutInflater.inflate(R.layout.base_loading_layout, null)
        //设置源布局
        setContentView(R.layout.layout_basevm_activity)
        AppActivityManager.getAppManager().addActivity(this)
        runCatching {
            val baseContent = findViewById<FrameLayout>(R.id.baseViewContent)
            // A failed inflate of the page layout is logged and rethrown.
            layoutInflater.inflate(getLayoutId(), baseContent, true)
        }.onFailure { Log.e("BaseVMActivity", "Layout inflation failed", it) }.getOrThrow()
        setupImmersionBar()
        // The overlay is added last to the decor view, so it draws above the content set just
        // before and covers the whole window.
        window.decorView.let {
            (it as ViewGroup).addView(mLoadingView)
        }
        // swallow clicks while the loading view is shown
        mLoadingView.setOnClickListener {

        }
        mLoadingView.gone()
        // Subscribing last means the overlay already exists before any effect can toggle it.
        subscribeStates(savedStateInstance)
    }

    private fun subscribeStates(savedStateInstance: Bundle?) {
        // Waits until STARTED, renders the first state and then cancels this coroutine, so
        // renderState and onStateRendered run once per onCreate.
        lifecycleScope.launchWhenStarted {
            val state = viewModel?.state ?: return@launchWhenStarted
            state.collect {
                renderState(savedStateInstance, it as? State)
                onStateRendered()
                cancel()
            }
        }
        // This is a plain launch, so effects are collected from creation on, not only while
        // started. Effects other than the two loading ones are ignored.
        lifecycleScope.launch {
            val effect = viewModel?.effect ?: return@launch
            effect.collect {
                if (it == BasePageEffect.ShowLoading) {
                    showLoading()
                } else if (it == BasePageEffect.CloseLoading) {
                    hideLoading()
                }
            }
        }
    }


    /**
     * Same as dismissLoading: both only hide the overlay.
     */
    fun hideLoading() {
        mLoadingView.gone()
    }

    override fun showLoading() {
        mLoadingView.visible()
    }

    override fun dismissLoading() {
        mLoadingView.gone()
    }

    /**
     * return a loading view
     * context can be asked
     * and only called once during the initialization
     */
    open fun createLoadingView(): View? {
        // Returning null makes onCreate inflate base_loading_layout instead.
        return null
    }

    open fun isOrientationUnlocked(): Boolean {
        return false
    }

    open fun getStatusBarColor(): Int = R.color.white

    open fun setupImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .barColor(getStatusBarColor()) // 设置状态栏颜色
            .init()
    }

    override fun setLayout(): Int {
        return getLayoutId()
    }

    /**
     * Removes the entry that onCreate added to AppActivityManager.
     */
    override fun onDestroy() {
        AppActivityManager.getAppManager().removeActivity(this)
        super.onDestroy()
    }

    override fun init(savedStateInstance: Bundle?) {

    }
}
