/*
 * Shows a confirm/cancel alert whose builder setters only store the title, message, text size,
 * button texts, visibility flags and click listener in fields. initView later reads those fields
 * to fill the layout, so most setters must be called before it runs. Two paths are chosen from the
 * button flags: confirm alone gives one orange button, while confirm plus cancel gives a left
 * cancel and right confirm pair. Each button click reports to the listener first and then
 * dismisses the dialog.
 */
package cc.topop.sellevan.ui.widget

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.common.callback.DlgBuilder
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

import kotlinx.android.synthetic.main.alert_dlg_msg_new2.*

open class AlertDialogFragment2 : BaseDialogFragment(), DlgBuilder {

    protected var mConfirmBtn: OqsCommonButtonRoundView? = null

    protected var mCancelBtn: OqsCommonButtonRoundView? = null

    protected var mCenterDlgView: ConstraintLayout? = null

    protected var mLinearLayoutContainer: LinearLayout? = null

    // Receives onConfirmBtnClick or onCancelBtnClick with this fragment, just before the dialog is
    // dismissed.
    private var mOnAlertBtnClickListener: DlgFragmentBuilder.OnAlertBtnClickListener? = null

    private var mTitleText: String? = null

    protected var mCenterText: CharSequence = ""

    protected var mBtnLayout: ConstraintLayout? = null

    // Stays null unless setCenterMsgTextSize is called, so the layout's own message size is kept
    // by default.
    private var mCenterMsgTextSize: Int? = null

    private var mConfirmText: String? = null

    // Turned on by setCancelText or showCancelBtn(true), and together with mIsShowConfirmBtn it
    // picks the single or double button layout.
    private var mIsShowCancelBtn = false

    private var isAddClickSpan = false

    private var mCancelText: String? = null

    private var mIsShowConfirmBtn: Boolean = true

    private var mCanceledOnTouchOutside: Boolean = true

    private var mGravity: Int = Gravity.START
    private var mTextGravity: Int = Gravity.START

    override fun getLayout() = R.layout.alert_dlg_msg_new2



    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * 初始化View
     */
    override fun initView() {
        mLinearLayoutContainer = mContentView.findViewById(R.id.lin_content)
        mBtnLayout = mContentView.findViewById(R.id.con_double_oqs_btn_container)
        // Taps on the dimmed root close the dialog only while mCanceledOnTouchOutside is true,
        // which is the default.
        mContentView.findViewById<View>(R.id.con_dlg_root)!!
            .setOnClickListener {
                if (mCanceledOnTouchOutside) {
                    dismissAllowingStateLoss()
                }
            }
        mCenterDlgView = mContentView.findViewById(R.id.con_inner_content)
        // swallow clicks so taps on the content do not reach the root
        mCenterDlgView?.setOnClickListener {

        }
        // When no title was set, the string resource R.string.tip is shown instead.
        mContentView.findViewById<TextView>(R.id.tv_tip)!!.text =
            mTitleText ?: getString(R.string.tip)
        val textViewCenterMsg = mContentView.findViewById<TextView>(R.id.tv_center_msg)!!
        textViewCenterMsg.text = mCenterText

        if (isAddClickSpan) {
            // Clickable spans in the message only react to taps when this movement method is set,
            // so setIsClickSpan(true) is needed for links in mCenterText.
            textViewCenterMsg.movementMethod = LinkMovementMethod.getInstance()
        }
        mCenterMsgTextSize?.run {
            // The stored size is treated as pixels, not sp, so a value of 36 means 36 px on every
            // screen.
            textViewCenterMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
        }
        textViewCenterMsg.gravity=mTextGravity



        // Cancel being requested switches to the double layout. Cancel without confirm matches
        // neither case, so no button is shown and mCancelBtn stays null.
        val isShowSingleBtn = mIsShowConfirmBtn && !mIsShowCancelBtn
        mConfirmBtn = mContentView.findViewById<OqsCommonButtonRoundView>(R.id.oqs_single_confirm_btn_view)!!.apply {
            if (isShowSingleBtn) {
                setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                // If no confirm text was set, the button falls back to R.string.ok.
                mConfirmText?.let { setText(it) } ?: setText(getString(R.string.ok))
                setOnClickListener {
                    mOnAlertBtnClickListener?.onConfirmBtnClick(this@AlertDialogFragment2)
                    dismissAllowingStateLoss()
                }

            }
            // The single button is hidden whenever the double layout or no layout is in use.
            visibleOrGone(isShowSingleBtn)
        }

        val isShowDoubleBtn = mIsShowConfirmBtn && mIsShowCancelBtn
        if (isShowDoubleBtn) {
            mCancelBtn =
                mContentView.findViewById<OqsCommonButtonRoundView>(R.id.oqs_double_left_cancel_btn_view)!!.apply {
                    mCancelText?.let { this.setText(it) }
                        ?: this.setText(getString(R.string.cancel))
                    this.setOnClickListener {
                        mOnAlertBtnClickListener?.onCancelBtnClick(
                            this@AlertDialogFragment2
                        )
                        dismissAllowingStateLoss()
                    }

                }

            // In double mode mConfirmBtn is pointed at the right-hand button, so subclasses see
            // the visible confirm button.
            mConfirmBtn =
                mContentView.findViewById<OqsCommonButtonRoundView>(R.id.oqs_double_right_confirm_btn_view)!!.apply {
                    mConfirmText?.let { this.setText(it) }
                        ?: this.setText(getString(R.string.ok))
                    this.setOnClickListener {
                        mOnAlertBtnClickListener?.onConfirmBtnClick(
                            this@AlertDialogFragment2
                        )
                        dismissAllowingStateLoss()
                    }

                }
        }
        // These lines run outside the if, so both double buttons are hidden whenever the double
        // layout is not chosen.
        oqs_double_left_cancel_btn_view.visibleOrGone(isShowDoubleBtn)
        oqs_double_right_confirm_btn_view.visibleOrGone(isShowDoubleBtn)
    }

    // Setting cancel text also turns on the cancel button, so with confirm still on by default the
    // dialog gets two buttons.
    override fun setCancelText(cancelText: String): DlgBuilder {
        this.mCancelText = cancelText
        this.mIsShowCancelBtn = true
        return this
    }

    override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): DlgBuilder {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    override fun setCenterMsg(msg: CharSequence): DlgBuilder {
        this.mCenterText = msg
        return this
    }

    override fun setCenterMsgTextSize(size: Int): DlgBuilder {
        this.mCenterMsgTextSize = size
        return this
    }

    // Setting confirm text also re-enables the confirm button after an earlier
    // showConfirmBtn(false).
    override fun setConfirmText(confirmText: String): DlgBuilder {
        this.mConfirmText = confirmText
        this.mIsShowConfirmBtn = true
        return this
    }

    // This changes the container's padding directly and stores nothing. Called before initView has
    // found lin_content, it has no effect.
    override fun setContainerPL(paddingLeft: Int): DlgBuilder {
        mLinearLayoutContainer?.run {
            this.setPadding(
                paddingLeft, this.paddingTop,
                this.paddingRight, this.paddingBottom
            )
        }
        return this
    }

    // Like setContainerPL, this does nothing until initView has set mLinearLayoutContainer.
    override fun setContainerPR(paddingRight: Int): DlgBuilder {
        mLinearLayoutContainer?.run {
            this.setPadding(
                this.paddingLeft,
                this.paddingTop,
                paddingRight,
                this.paddingBottom
            )
        }
        return this
    }

    override fun setGraviey(gravity: Int): DlgBuilder {
        this.mGravity = gravity
        return this
    }

    override fun setIsClickSpan(clickSpan: Boolean): DlgBuilder {
        this.isAddClickSpan = clickSpan
        return this
    }

    override fun setOnAlertBtnListener(aListener: DlgFragmentBuilder.OnAlertBtnClickListener): DlgBuilder {
        mOnAlertBtnClickListener = aListener
        return this
    }
    // The value is applied to the message TextView's gravity in initView, with Gravity.START as
    // the default.
    fun setTextGraviey(gravity: Int): DlgBuilder {
        this.mTextGravity = gravity
        return this
    }


    override fun setTitleTxt(title: String): DlgBuilder {
        this.mTitleText = title
        return this
    }

    override fun showCancelBtn(show: Boolean): DlgBuilder {
        this.mIsShowCancelBtn = show
        return this
    }

    override fun showConfirmBtn(show: Boolean): DlgBuilder {
        this.mIsShowConfirmBtn = show
        return this
    }

}
