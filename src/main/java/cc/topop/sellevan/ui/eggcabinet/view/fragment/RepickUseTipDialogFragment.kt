/*
 * Confirmation dialog for spending a repick card on an egg cabinet product. Builder setters store
 * title, message, button texts, button visibility and listener in fields, and initView copies them
 * onto the views once the layout exists. Each button dismisses first and then notifies the
 * listener. The other DlgBuilder options are passed to the inherited implementations unchanged.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.callback.DlgBuilder
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

import kotlinx.android.synthetic.main.dialog_repick_use_fragment.*

class RepickUseTipDialogFragment : BaseDialogFragment(), DlgBuilder {

    override fun getLayout() = R.layout.dialog_repick_use_fragment

    // Notified after dismissal; when unset, button taps only close the dialog.
    private var alertListener: DlgFragmentBuilder.OnAlertBtnClickListener? = null
    // Set by showTip; when null, the product image is hidden.
    private var product: EggCabinetResponseBean.ProductsBean? = null
    // These defaults are read only in initView, so setters must run before the dialog shows.
    private var centerMsg = "确定要消耗一张重抽卡重抽该扭蛋吗？"
    private var cancelBtnVisible = true
    private var confirmBtnVisible = true
    private var titleText = "提示"
    private var cancelText = "取消"
    private var confirmText = "确定"

    /**
     * 弹窗提示
     */
    fun showTip(mActivity: BaseActivity, mData: EggCabinetResponseBean.ProductsBean) {
        this.product = mData
        showDialogFragment(mActivity)
    }

    override fun initView() {
        // 拦截内容区域的点击，避免触发外层的关闭
        tip_content.setOnClickListener {}
        // Tapping the outer area only dismisses; the listener receives no callback.
        content.setOnClickListener { dismissAllowingStateLoss() }
        // Both buttons pass this fragment to the listener after dismissing.
        btn_cancel.setOnClickListener {
            dismissAllowingStateLoss()
            alertListener?.onCancelBtnClick(this)
        }
        btn_commit.setOnClickListener {
            dismissAllowingStateLoss()
            alertListener?.onConfirmBtnClick(this)
        }
        if (product == null) {
            egg_repick_img.visibility = View.GONE
        } else {
            LoadImageUtils.loadImage(egg_repick_img, product!!.image)
        }
        repick_content_text.text = centerMsg
        btn_cancel.visibility = if (cancelBtnVisible) View.VISIBLE else View.GONE
        btn_commit.visibility = if (confirmBtnVisible) View.VISIBLE else View.GONE
        repick_tip_title.text = titleText
        btn_cancel.text = cancelText
        btn_commit.text = confirmText
    }

    // Each local setter stores its value and returns this so calls can be chained.
    override fun setTitleTxt(titleTxt: String): DlgBuilder {
        titleTxt?.let { this.titleText = it }
        return this
    }

    override fun setCenterMsg(msg: CharSequence): DlgBuilder {
        // Stored as a plain String, so any spans in the message are dropped.
        this.centerMsg = msg.toString()
        return this
    }

    override fun showCancelBtn(isShow: Boolean): DlgBuilder {
        this.cancelBtnVisible = isShow
        return this
    }

    override fun showConfirmBtn(isShow: Boolean): DlgBuilder {
        this.confirmBtnVisible = isShow
        return this
    }

    // Options from here on are not stored by this class and go to the inherited implementation.
    override fun setRootViewTranspaent(transparent: Boolean): DlgBuilder {
        return super.setRootViewTranspaent(transparent)
    }

    override fun setCenterMsgTextSize(size: Int): DlgBuilder {
        return super.setCenterMsgTextSize(size)
    }

    override fun setContainerPR(paddingRight: Int): DlgBuilder {
        return super.setContainerPR(paddingRight)
    }

    override fun setContainerPT(paddingTop: Int): DlgBuilder {
        return super.setContainerPT(paddingTop)
    }

    override fun setContainerPB(paddingBottom: Int): DlgBuilder {
        return super.setContainerPB(paddingBottom)
    }

    override fun setCenerMsgLineSpace(lineSpace: Float): DlgBuilder {
        return super.setCenerMsgLineSpace(lineSpace)
    }

    override fun setGraviey(graviey: Int): DlgBuilder {
        return super.setGraviey(graviey)
    }

    override fun setCanceledOnTouchOutside(isCan: Boolean): DlgBuilder {
        return super.setCanceledOnTouchOutside(isCan)
    }

    // Replaces any listener set earlier; only one listener is kept.
    override fun setOnAlertBtnListener(alertBtnClickListener: DlgFragmentBuilder.OnAlertBtnClickListener): DlgBuilder {
        this.alertListener = alertBtnClickListener
        return this
    }

    override fun setLlContanerMargin(left: Int, top: Int): DlgBuilder {
        return super.setLlContanerMargin(left, top)
    }

    override fun setIsClickSpan(isClickSpan: Boolean): DlgBuilder {
        return super.setIsClickSpan(isClickSpan)
    }

    override fun setTotalWidth(width: Int): DlgBuilder {
        return super.setTotalWidth(width)
    }

    override fun setConfirmBtnRes(confirmBtnRes: Int): DlgBuilder {
        return super.setConfirmBtnRes(confirmBtnRes)
    }

    override fun setConfirmBgRes(confirmBgRes: Int): DlgBuilder {
        return super.setConfirmBgRes(confirmBgRes)
    }

    // Button text is read only in initView, so setting it after the dialog shows has no visible
    // effect.
    override fun setConfirmText(confirmText: String): DlgBuilder {
        this.confirmText = confirmText
        return this
    }

    override fun setCancelText(cancelText: String): DlgBuilder {
        this.cancelText = cancelText
        return this
    }

    override fun setCancelBgRes(cancelBgRes: Int): DlgBuilder {
        return super.setCancelBgRes(cancelBgRes)
    }

    override fun setContainerPL(paddingLeft: Int): DlgBuilder {
        return super.setContainerPL(paddingLeft)
    }
}
