/*
 * Bottom sheet that shares a ShareBean to WeChat chat or Moments, or copies its link. A caller
 * sets the bean, listener and tip with chained setters or with showShareDialog before the dialog
 * is shown. initView creates a SharePresenter, wires clicks into onClick, and shows or hides the
 * Moments option. WeChat chat goes through the presenter unless the bean has a mini-program path,
 * in which case WeChatUtils is called directly. onShareFinished notifies the listener and closes
 * the dialog. onDestroy clears the content view and detaches the presenter.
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
class ShareDialogFragment : BaseDialogFragment(), ShareView, View.OnClickListener {

    /**
     * Created in initView and detached in onDestroy.
     */
    private var presenter: SharePresenter? = null

    /**
     * Read in initView and onClick. If it is null, the share and copy buttons do nothing, although
     * the share buttons still close the dialog.
     */
    private var shareBean: ShareBean? = null

    private var shareStateListener: ShareCompleteListener? = null

    /**
     * Only takes effect if set before initView runs. It then replaces the text of tv_share_msg.
     */
    private var shareTip: String? = null

    override fun getLayout(): Int {
        return R.layout.fragment_share_bottom
    }

    /**
     * Each setter returns this so calls chain, for example
     * ShareDialogFragment().setShareBean(b).setShareTip(t).
     */
    fun setShareBean(shareBean: ShareBean): ShareDialogFragment {
        this.shareBean = shareBean
        return this
    }

    fun setShareStateListener(onShareStateListener: ShareCompleteListener): ShareDialogFragment {
        this.shareStateListener = onShareStateListener
        return this
    }

    fun setShareTip(shareTip: String): ShareDialogFragment {
        this.shareTip = shareTip
        return this
    }

    /**
     * Stores the bean first, then shows the dialog under the tag "fragment_share_dialog".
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


        val momentShareImage = mContentView.findViewById<ImageView>(R.id.iv_share_moment)!!
        val momentShareText = mContentView.findViewById<TextView>(R.id.tv_share_moment)!!
        // 拷贝链接
        val copyImg: ImageView = mContentView.findViewById<ImageView>(R.id.iv_copy_link)!!
        val copyTxt = mContentView.findViewById<TextView>(R.id.tv_copy_link)!!
        val msgTxt: TextView = mContentView.findViewById<TextView>(R.id.tv_share_msg)!!
        copyImg.setOnClickListener(this)
        copyTxt.setOnClickListener(this)
        // onClick has no branch for tv_share_msg or shareContent. Their clicks are taken up
        // without effect, so taps on the sheet body do not reach the outer content view.
        msgTxt.setOnClickListener(this)
        // The outer content frame is sent to onClick, where a tap on it closes the dialog.
        view!!.findViewById<FrameLayout>(R.id.content)!!.setOnClickListener(this)
        view!!.findViewById<ConstraintLayout>(R.id.shareContent)!!.setOnClickListener(this)
        if (shareTip!=null){
            msgTxt.text=shareTip
        }

        // The Moments icon and label are hidden only when the flag is true. A null bean leaves
        // them visible.
        if (shareBean?.isJustShowWechatSahare == true) {
            momentShareImage?.visibility = View.GONE
            momentShareText?.visibility = View.GONE
        } else {
            momentShareImage?.visibility = View.VISIBLE
            momentShareText?.visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String) {
        ToastUtils.showShortToast(msg)
    }

    /**
     * The listener is called only while the fragment still has a context. Dismissing with state
     * loss allowed avoids a failure after onSaveInstanceState.
     */
    override fun onShareFinished() {
        context?.let { shareStateListener?.onShareComplete(it) }
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        when (v?.id) {
            R.id.iv_sharewx -> {
                // With no mini-program path the presenter shares the bean. Otherwise a ShareData
                // is built from the bean fields and sent straight to WeChat, and onShareFinished
                // is not called from here.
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
                // The dialog closes right after the share starts, whichever branch ran.
                dismiss()

            }
            R.id.iv_share_moment -> {
                shareBean?.let { presenter?.share(SharePresenter.Channels.moment, it) }
                dismiss()
            }
            // Copying needs both the bean and mJumpUrl. If either is null, nothing happens and the
            // dialog stays open.
            R.id.iv_copy_link, R.id.tv_copy_link -> {
                shareBean?.let {
                    it.mJumpUrl?.let { url ->
                        SystemUtils.putTextIntoClip(context, url)
                        ToastUtils.showShortToast(getString(R.string.link_copy_success))
                        dismissAllowingStateLoss()
                    }
                }

            }
            // The close icon and a tap on the outer frame both close the dialog.
            R.id.iv_close, R.id.content -> dismissAllowingStateLoss()
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    /**
     * Views are removed after super.onDestroy, then the presenter is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mContentView?.let {
            if (it is ViewGroup) it.removeAllViews()
        }
        presenter?.detach()
    }

    /**
     * Receives the context that was still attached when the share finished.
     */
    interface ShareCompleteListener {
        fun onShareComplete(context: Context)
    }

}
