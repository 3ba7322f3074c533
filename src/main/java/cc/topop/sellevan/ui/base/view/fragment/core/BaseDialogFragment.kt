/*
 * Base for full-screen dialog fragments with a transparent window. Subclasses give a layout and
 * initView. This class inflates that layout, lays a hidden loading overlay over it, and restyles
 * the window each time it starts. showLoading, dismissLoading and showError toggle the overlay,
 * which is also hidden on pause and destroy. Showing goes through an overridden show that removes
 * and then re-adds the fragment.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

abstract class BaseDialogFragment : BaseLeakDialogFragment() {
    private var isAddContentViewDismiss = true
    protected lateinit var mContentView: View
    /**
     * Called from onDestroy, so it fires whenever the fragment is destroyed, not only when the
     * user dismisses it.
     */
    protected var mOnDismissListener: OnDismissListener? = null
    private var dlgloadingView: View? = null

 interface OnDismissListener {
        fun onDismiss()
    }

    protected open fun isShowStatusBar(): Boolean = true

    /**
     * 状态栏的颜色
     */
    open fun statusBarColor(): Int = R.color.transparent

    /**
     * 导航栏的颜色
     */
    open fun navigationBarColor(): Int? = R.color.oqs_color_white

    open fun isCanceledOnTouchOutside(): Boolean = true

    open fun createDialog(): Dialog {
        // Throws if the fragment is not attached to an activity.
        return Dialog(activity!!, R.style.BaseDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun dismiss() {
        super.dismiss()
    }

    open fun dismissLoading() {
        if (null != dlgloadingView) {
            gone(dlgloadingView!!)
        }
        TLog.d("dialogFragment", "dismissLoading ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentView = View.inflate(context, getLayout(), null)
        // Inflated against container only for layout params; it is attached to mContentView below,
        // not to container.
        dlgloadingView = layoutInflater.inflate(R.layout.base_loading_layout, container, false)
        // The empty click listener consumes taps, so while the overlay shows, touches do not reach
        // the content beneath.
        dlgloadingView?.setOnClickListener { }
        (mContentView as? ViewGroup)?.addView(dlgloadingView)
        // Sizing comes after addView because, when container is null, the view has no layout
        // params until the parent supplies default ones.
        dlgloadingView?.let {
            it.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            gone(it)
        }
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInitImmersionBarEnable()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        initView()
    }

    fun isInitImmersionBarEnable(): Boolean {
        return true
    }

    protected fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.oqs_color_white)
            .init()
    }

    protected abstract fun getLayout(): Int
    protected abstract fun initView()

    override fun onStart() {
        super.onStart()
        dialog?.let {
            setWindowStyle(it)
        }
    }

    override fun onPause() {
        super.onPause()
        dismissLoading()
    }


    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()

        if(mOnDismissListener != null)
            mOnDismissListener!!.onDismiss()
    }

    /**
     * 更新Window样式
     */
    open fun setWindowStyle(dialog: Dialog) {
        // Throws if the dialog has no window. The window fills the screen with a transparent
        // background, so the layout draws its own backdrop.
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Bar colors are resource ids resolved against the context. A null navigationBarColor
        // leaves the navigation bar as it is, and nothing is applied while detached.
        context?.let { context->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(context, statusBarColor())
                navigationBarColor()?.let { window.navigationBarColor = ContextCompat.getColor(context, it) }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing first keeps a repeated show from adding the same instance twice.
            // commitAllowingStateLoss lets the add go through after the host saved its state, and
            // any exception is printed rather than thrown.
            manager.beginTransaction().remove(this).commit()
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    open fun showDialogFragment(activity: BaseActivity): BaseDialogFragment {
        // The tag is frag_dlg plus the simple class name; for example, a LoginDialog gets
        // frag_dlgLoginDialog.
        show(activity.supportFragmentManager, "frag_dlg${javaClass.simpleName}")
        return this
    }

    open fun showDialogFragment(activity: FragmentActivity?): BaseDialogFragment? {
        activity?.let {
            show(activity.supportFragmentManager, "frag_dlg${javaClass.simpleName}")
        }
        // Returns this even when activity is null and nothing was shown.
        return this
    }

    open fun showError(msg: String) {
        dismissLoading()
        // An empty message only hides the overlay, with no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg)
        }
    }

    open fun showLoading() {
        if (null != dlgloadingView) visible(dlgloadingView!!)
        TLog.d("dialogFragment", "showLoading ")
    }

    fun setContentDismiss(isAddContentViewDismiss: Boolean): BaseDialogFragment {
        this.isAddContentViewDismiss = isAddContentViewDismiss
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        mOnDismissListener = onDismissListener
    }
}
