package cc.topop.sellevan.ui.base.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityBaseBinding
import cc.topop.sellevan.databinding.BaseLoadingLayoutBinding
import cc.topop.sellevan.databinding.LayoutCommonTitleBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.main.model.GlobalViewModel
import cc.topop.sellevan.ui.pop.CommonPrizePop
import cc.topop.sellevan.ui.pop.TipsPop
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.ParameterizedType

/**
 * Base of the view-model screens. The page layout (getLayoutId) is inflated below a common title
 * bar; the view model T and the binding V are created from the subclass's type arguments.
 * Order in onCreate: layout and binding, titleInit, initView, registerObserver.
 */
abstract class NewBaseVMActivity<T : NewBaseViewModel, V : ViewBinding> : AppCompatActivity() {

    private var model: T? = null
    private var binding: V? = null
    private lateinit var baseBinding: ActivityBaseBinding
    private lateinit var titleBinding: LayoutCommonTitleBinding
    private var loadingView: View? = null

    /** Page counter of the list screens. */
    var mPager: Int = 0

    /** A failed purchase shows one tip until resetPayWarning is called again. */
    private var payWarningShown = false

    val globalViewModel: GlobalViewModel by lazy { GlobalViewModel(this) }

    abstract fun getLayoutId(): Int

    open fun titleInit() {}

    open fun initView() {}

    open fun registerObserver() {}

    /** A refresh (isMore = false) starts the page counter over; load-more keeps it. */
    open fun loadData(isMore: Boolean) {
        if (!isMore) mPager = 0
    }

    /**
     * Shows the prizes a request returned; true when the screen showed them itself.
     */
    open fun showPrizePop(receiveBeans: ArrayList<BaseBeanNoData.ReceiveBean>): Boolean = false

    val mBinding: V
        get() = binding ?: throw NullPointerException("mBinding为空")

    val mModel: T
        get() = model ?: throw NullPointerException("mModel为空")

    fun mBinding(): V = mBinding

    fun mModel(): T = mModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        titleBinding = LayoutCommonTitleBinding.inflate(layoutInflater, root, false)
        baseBinding = ActivityBaseBinding.inflate(layoutInflater, root, false)
        root.addView(titleBinding.root)
        root.addView(baseBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        // The title bar stays hidden until initTitle gives it something to show.
        titleBinding.root.visibility = View.GONE
        baseBinding.vRootBottomLine.visibility = View.GONE
        val content = layoutInflater.inflate(getLayoutId(), baseBinding.flRootContent, false)
        baseBinding.flRootContent.addView(content)
        createModelAndBinding(content)
        loadingView = BaseLoadingLayoutBinding.inflate(layoutInflater).root.also {
            // consumes clicks while the loading view is shown
            it.setOnClickListener { }
            // its back arrow and 返回 leave the screen while it loads, as BaseActivity's do
            for (id in listOf(R.id.iv_acti_back, R.id.muti_tv_title_back))
                it.findViewById<View>(id)?.setOnClickListener { AppActivityManager.getAppManager().finishActivity(this) }
            it.visibility = View.GONE
            (window.decorView as ViewGroup).addView(it)
        }
        registerBaseObserver()
        titleInit()
        initView()
        registerObserver()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createModelAndBinding(content: View) {
        // The first parameterized superclass whose type arguments are classes names T and V;
        // intermediate bases such as ContainerActivity<T, V> pass theirs through.
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        var cls: Class<*>? = javaClass
        var args: Array<java.lang.reflect.Type>? = null
        while (cls != null && cls != NewBaseVMActivity::class.java) {
            if (type is ParameterizedType && type.actualTypeArguments.size == 2 &&
                type.actualTypeArguments.all { it is Class<*> }
            ) {
                args = type.actualTypeArguments
                break
            }
            cls = cls.superclass
            type = cls?.genericSuperclass
        }
        val modelClass = args?.get(0) as? Class<T>
        val bindingClass = args?.get(1) as? Class<V>
        if (modelClass != null && NewBaseViewModel::class.java.isAssignableFrom(modelClass)) {
            model = ViewModelProvider(this).get(modelClass)
        }
        if (bindingClass != null && bindingClass != ViewBinding::class.java) {
            // The binding wraps the page view already inflated from getLayoutId.
            binding = bindingClass.getMethod("bind", View::class.java).invoke(null, content) as V
        }
    }

    private fun registerBaseObserver() {
        LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").observe(this) {
            if (it == true) showLoading() else dismissLoading()
        }
        LiveEventBus.get<String?>("APP_REQUEST_ERROR").observe(this) {
            dismissLoading()
            if (!it.isNullOrEmpty() && AppActivityManager.currentActivity() == this) ToastUtils.show(this, it)
        }
        LiveEventBus.get<Any>("SHOW_RECEIVE_POP").observe(this) { data ->
            val receives = ArrayList<BaseBeanNoData.ReceiveBean>()
            (data as? List<*>)?.forEach { if (it is BaseBeanNoData.ReceiveBean) receives.add(it) }
            // Only the screen in front shows the prizes of a request.
            if (receives.isEmpty() || AppActivityManager.currentActivity() != this) return@observe
            if (!showPrizePop(receives)) {
                receives.forEach { CommonPrizePop(this, it).showOqsPop() }
            }
        }
    }

    /**
     * Sets up the status bar and the common title bar. Screens that draw their own top area pass
     * isImmersive = false; the title bar then shows only when a title, a custom view, a right text or
     * a right view is given. Positional order as the screens call it:
     * (isImmersive, statusBarColor, titleColor, customView, title, rightText, isShowLine, backIcon,
     * rightView, backAction) { rightClick }.
     */
    fun initTitle(
        isImmersive: Boolean = true,
        @ColorRes statusBarColor: Int = 0,
        @ColorRes titleColor: Int = 0,
        customView: View? = null,
        title: String? = null,
        rightText: String? = null,
        isShowLine: Boolean = true,
        @DrawableRes backIcon: Int = 0,
        rightView: View? = null,
        backAction: (() -> Unit)? = null,
        statusBarDarkFont: Boolean = true,
        needPadding: Boolean = true,
        @ColorRes bgColor: Int = 0,
        showBack: Boolean = true,
        rightClick: (() -> Unit)? = null
    ) {
        // A title given with a click but no right text or view is the right action (LoginMainActivity's "密码登录").
        val titleIsAction = rightText == null && rightView == null && rightClick != null
        val rightText = if (titleIsAction) title else rightText
        val title = if (titleIsAction) null else title
        val bar = ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont)
        if (isImmersive) {
            bar.transparentStatusBar()
            // The title bar is padded down by the status bar height.
            if (needPadding) bar.titleBar(titleBinding.root)
        } else {
            bar.fitsSystemWindows(true)
            bar.statusBarColor(if (statusBarColor != 0) statusBarColor else android.R.color.white)
        }
        bar.init()

        val showBar = isImmersive || title != null || customView != null || rightText != null || rightView != null
        titleBinding.root.visibility = if (showBar) View.VISIBLE else View.GONE
        baseBinding.vRootBottomLine.visibility = if (showBar && isShowLine) View.VISIBLE else View.GONE
        if (!showBar) return
        if (bgColor != 0) titleBinding.titleLayout.setBackgroundColor(ContextCompat.getColor(this, bgColor))
        titleBinding.actiTitle.text = title ?: ""
        if (titleColor != 0) {
            val color = ContextCompat.getColor(this, titleColor)
            titleBinding.actiTitle.setTextColor(color)
            titleBinding.actiRightTitle.setTextColor(color)
        }
        titleBinding.backImg.visibility = if (showBack) View.VISIBLE else View.GONE
        if (backIcon != 0) titleBinding.backImg.setImageResource(backIcon)
        titleBinding.backImg.setOnClickListener { backAction?.invoke() ?: finish() }
        titleBinding.actiRightTitle.visibility = if (rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        titleBinding.actiRightTitle.text = rightText ?: ""
        titleBinding.actiRightTitle.setOnClickListener { rightClick?.invoke() }
        customView?.let { addToTitle(it, ConstraintLayout.LayoutParams.PARENT_ID, true) }
        rightView?.let {
            addToTitle(it, ConstraintLayout.LayoutParams.PARENT_ID, false)
            if (rightClick != null) it.setOnClickListener { rightClick.invoke() }
        }
    }

    private fun addToTitle(view: View, parentId: Int, center: Boolean) {
        (view.parent as? ViewGroup)?.removeView(view)
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = parentId
            bottomToBottom = parentId
            endToEnd = parentId
            if (center) startToStart = parentId
        }
        if (center) titleBinding.actiTitle.visibility = View.GONE
        titleBinding.titleLayout.addView(view, params)
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    fun dismissLoading() {
        loadingView?.visibility = View.GONE
    }

    /**
     * Shows the message of a failed purchase once; resetPayWarning lets the next failure show
     * again.
     */
    fun tipsPopCheck(msg: String) {
        dismissLoading()
        if (payWarningShown) return
        payWarningShown = true
        TipsPop(this, centerMsg = msg, cancelText = "").showOqsPop()
    }

    fun resetPayWarning() {
        payWarningShown = false
    }

    override fun onPause() {
        super.onPause()
        // Loading is hidden on pause so the overlay does not stay up when the user returns.
        dismissLoading()
    }
}
