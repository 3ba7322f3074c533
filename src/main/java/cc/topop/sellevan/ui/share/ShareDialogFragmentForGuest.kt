/*
 * Guest version of the share sheet, using the same presenter, mini-program and copy-link flow as
 * ShareDialogFragment, with a different layout. setShareTip ignores its argument, and the Moments
 * option is always shown. The WeChat and Moments buttons do not close the dialog; after a
 * presenter share, onShareFinished closes it. Outside taps close the dialog through a lambda, and
 * the sheet body has an empty listener that takes up taps.
 */
package cc.topop.sellevan.ui.share

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.ShareBean
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.ui.share.contract.ShareView

import cc.topop.sellevan.ui.share.model.ShareModel

import cc.topop.sellevan.ui.share.presenter.SharePresenter

@QAPMInstrumented
class ShareDialogFragmentForGuest : BaseDialogFragment(), ShareView, View.OnClickListener {

    /**
     * Created in initView and detached in onDestroy.
     */
    private var presenter: SharePresenter? = null

    private var shareBean: ShareBean? = null

    /**
     * Called from onShareFinished with the current context.
     */
    private var shareStateListener: GuestShareCompleteListener? = null


    override fun getLayout(): Int {
        return R.layout.fragment_share_bottom_for_guest
    }

    fun setShareBean(shareBean: ShareBean): ShareDialogFragmentForGuest {
        this.shareBean = shareBean
        return this
    }

    fun setShareStateListener(onShareStateListener: GuestShareCompleteListener): ShareDialogFragmentForGuest {
        this.shareStateListener = onShareStateListener
        return this
    }

    /**
     * Returns this without storing anything, so existing call chains still compile but no tip is
     * shown.
     */
    fun setShareTip(shareTip: String): ShareDialogFragmentForGuest {
        return this
    }

    /**
     * Stores the bean and shows the dialog with the same tag as the member version.
     */
    fun showShareDialog(activity: BaseActivity, shareBean: ShareBean) {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        setShareBean(shareBean)
        super.show(fragmentManager, "fragment_share_dialog")
    }

    override fun initView() {
        presenter = SharePresenter(this, ShareModel())
        mContentView.findViewById<ImageView>(R.id.iv_sharewx)!!.setOnClickListener(this)
        mContentView.findViewById<ImageView>(R.id.iv_share_moment)!!.setOnClickListener(this)
        mContentView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(this)
        // 拷贝链接
        val copyImg: ImageView = mContentView.findViewById<ImageView>(R.id.iv_copy_link)!!
        val copyTxt = mContentView.findViewById<TextView>(R.id.tv_copy_link)!!
        copyImg.setOnClickListener(this)
        copyTxt.setOnClickListener(this)
        // Tapping the outer frame closes the dialog without going through onClick.
        view!!.findViewById<FrameLayout>(R.id.content)!!.setOnClickListener { dismissAllowingStateLoss() }
        // The empty listener takes up taps on the sheet so they never reach the outer frame's
        // close listener.
        view!!.findViewById<ConstraintLayout>(R.id.shareContent)!!.setOnClickListener { }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String) {
        ToastUtils.showShortToast(msg)
    }

    override fun onShareFinished() {
        context?.let { shareStateListener?.onShareComplete(it) }
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        when (v?.id) {
            R.id.iv_sharewx -> {
                // Without a mini-program path the presenter shares the bean. Otherwise WeChatUtils
                // is called directly, and no code in this branch closes the dialog.
                if (shareBean?.mMiniPath == null) {
                    shareBean?.let { presenter?.share(SharePresenter.Channels.wechat, it) }
                } else {
                    WeChatUtils.shareWechatMiniProject(
                            context,
                            ShareData(
                                    shareBean?.mShareTitle,
                                    shareBean?.mShareText,
                                    shareBean?.mImageUrl,
                                    shareBean?.mMiniPath,
                                    shareBean?.mJumpUrl
                            )
                    )
                }

            }
            R.id.iv_share_moment -> {
                // Only starts the share. The dialog stays open until onShareFinished or a close
                // action.
                shareBean?.let { presenter?.share(SharePresenter.Channels.moment, it) }
            }
            // Copies only when the bean and mJumpUrl are both present, then shows a toast and
            // closes the dialog.
            R.id.iv_copy_link, R.id.tv_copy_link -> {
                shareBean?.let {
                    it.mJumpUrl?.let { url ->
                        SystemUtils.putTextIntoClip(context, url)
                        ToastUtils.showShortToast(getString(R.string.link_copy_success))
                        dismissAllowingStateLoss()
                    }
                }

            }
            // Only the close icon is handled here. The outer frame has its own lambda.
            R.id.iv_close -> dismissAllowingStateLoss()
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    /**
     * After super.onDestroy, the content view's children are removed and the presenter is
     * detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mContentView?.let {
            if (it is ViewGroup) it.removeAllViews()
        }
        presenter?.detach()
    }

    interface GuestShareCompleteListener {
        fun onShareComplete(context: Context)
    }

}
