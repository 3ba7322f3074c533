/*
 * Hosts a payment dialog around a MachinePayView2. setPayData must run before show, because
 * initView passes the data to the view together with a weak reference back to this fragment. A
 * selection made in the pay view first goes through a WeChat-installed check, then goes to
 * PlayConfirmListener.onConfirmBtnClick. Both close paths call onClose and dismiss, and activity
 * results are passed on to the pay view for coupon handling.
 */
package cc.topop.sellevan.ui.playegg.view.fragment

import android.content.Intent
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachinePayData
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.playegg.view.widget.MachinePayView2
import java.lang.ref.WeakReference
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectInfo
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectListener
import cc.topop.sellevan.ui.playegg.view.fragment.PlayConfirmListener

open class PlayEggDlgFragment2 : BaseDialogFragment() {
    private var payView : MachinePayView2? = null

    private var confirmListener : PlayConfirmListener? = null

    fun getConfirmListener(): PlayConfirmListener? {
        return confirmListener
    }

    private var payData : MachinePayData? = null

    fun setDismissListener(listener: OnDismissListener): PlayEggDlgFragment2 {
        this.mOnDismissListener = listener
        return this
    }

    /**
     * The dismiss listener runs before the base class removes the dialog.
     */
    override fun dismiss() {
        mOnDismissListener?.onDismiss()
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    fun setPayData(mMachinePayData : MachinePayData) : PlayEggDlgFragment2 {
        this.payData = mMachinePayData
        return this
    }

    /**
     * Shown through the activity's support fragment manager under a fixed tag; open so subclasses
     * can change how it is shown.
     */
    open fun showIn(activity : BaseActivity) : PlayEggDlgFragment2{
        val manage = activity.supportFragmentManager
        this.show(manage, "fragment_play_egg_dlg_fragment")
        return this
    }

    override fun getLayout(): Int {
        return R.layout.fragment_dlg_play_egg_pay
    }

    override fun isShowStatusBar(): Boolean
        = false

    override fun initView() {
        val close = mContentView.findViewById<View>(R.id.iv_close)!!
        payView = mContentView.findViewById(R.id.mpv_pay)
        // A no-op click handler on the content area consumes taps there, so they are not handled
        // as a tap on the container, which closes the dialog.
        mContentView.fbi<View>(R.id.oqs_buy_content)
            .setOnClickListener {  }
        // The reference is set before setData so the view receives it; being weak, it does not
        // keep the fragment alive. If payData is null, both steps are skipped.
        payData?.mFragmentWeakReference = WeakReference(this)
        payView?.setData(payData)
        close.setOnClickListener {
            confirmListener?.onClose()
            dismissAllowingStateLoss()
        }
        mContentView.findViewById<View>(com.freddy.silhouette.R.id.container)!!.setOnClickListener {
            confirmListener?.onClose()
            dismissAllowingStateLoss()
        }
        payView?.mListener = (object : MachinePaySelectListener {
            override fun onPaySelected(mMachinePaySelectInfo: MachinePaySelectInfo) {
                // When WeChat is chosen but not installed, only a toast appears and the listener
                // is not called; otherwise the listener gets the selection and this dialog.
                if (mMachinePaySelectInfo.payType == PayType.Wechat && !WeChatUtils.isWeChatAppInstalled(this@PlayEggDlgFragment2.context)){
                    ToastUtils.showCenter(context!!, "请先安装微信！")
                } else {
                    getConfirmListener()?.onConfirmBtnClick(
                        mMachinePaySelectInfo,
                        this@PlayEggDlgFragment2
                    )
                }
            }
        })
    }

    /**
     * The pay view handles the result of the coupon screen it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        payView?.onCouponResult(requestCode, resultCode, data)
    }

    /**
     * If no listener is set, selections and closes still dismiss or toast, but no callback fires.
     */
    fun setOnPlayConfirmBtnClickListener(listener : PlayConfirmListener) : PlayEggDlgFragment2{
        confirmListener = listener
        return this
    }
}
