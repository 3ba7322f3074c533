/*
 * Shows a centred dialog about a box card, with a title, content text, an optional icon, a card
 * count, a scrollable description and a use button that is disabled when the count is zero. Values
 * are set through chained setters and are only read in initView, so they must be set before the
 * dialog's view is built; later changes do not reach the screen. Pressing use dismisses the dialog
 * first and then calls the stored MachineBoxCardUseListener.
 */
package cc.topop.sellevan.ui.machinebox

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.GachaButtonView

class MachineBoxCardDialogFragment : BaseDialogFragment(){
    /**
     * Each field stays null until its setter runs, and initView writes whatever is present into
     * the views.
     */
    private var message: String? = null
    private var contentMessage: String? = null
    private var cardCount: Int? = null
    private var cardDescMessage: String? = null
    private var iconResId: Int? = null
    private var useButtonClickListener: MachineBoxCardUseListener? = null

    fun setCardCount(cardCount: Int): MachineBoxCardDialogFragment {
        this.cardCount = cardCount
        return this
    }

    fun setCardDescMessage(cardDescMessage: String): MachineBoxCardDialogFragment {
        this.cardDescMessage = cardDescMessage
        return this
    }

    fun setContentMessage(contentMessage: String): MachineBoxCardDialogFragment {
        this.contentMessage = contentMessage
        return this
    }

    fun setIconResId(iconResId: Int): MachineBoxCardDialogFragment {
        this.iconResId = iconResId
        return this
    }

    fun setMessage(message: String): MachineBoxCardDialogFragment {
        this.message = message
        return this
    }

    fun getMMachineBoxCardUseButtonClickListener(): MachineBoxCardUseListener? {
        return  this.useButtonClickListener
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_machine_box_card
    }

    override fun initView() {
        mContentView?.findViewById<ImageView>(R.id.iv_dialog_box_close)?.setOnClickListener {
            this.dismissAllowingStateLoss();
        }

        val btn_use = mContentView.findViewById<GachaButtonView>(R.id.btn_use)
        btn_use?.setOnClickListener{
            this.dismissAllowingStateLoss();
            this.getMMachineBoxCardUseButtonClickListener()?.onClick()
        }
        // The title is padded with one space on each side; a null message shows as " null ".
        mContentView.findViewById<TextView>(R.id.tv_dialog_box_tip)?.text = " $message "
        mContentView.findViewById<TextView>(R.id.tv_dialog_box_content_tip)?.text =
            contentMessage
        val iv_dialog_box_icon = mContentView.findViewById<ImageView>(R.id.iv_dialog_box_icon)
        iconResId?.let { resId ->
            iv_dialog_box_icon?.setImageResource(
                    resId
                )
        }
        // A count that was never set shows the text "null".
        mContentView.findViewById<TextView>(R.id.tv_box_count)?.text = cardCount.toString()
        val tv_box_dialog_desc  = mContentView.findViewById<TextView>(R.id.tv_box_dialog_desc)
        tv_box_dialog_desc?.text = cardDescMessage
        tv_box_dialog_desc?.movementMethod = ScrollingMovementMethod.getInstance()

        val tv_tip_not_enoutgh = mContentView.findViewById<TextView>(R.id.tv_tip_not_enoutgh)
        // Only an explicit count of 0 shows the not-enough tip and disables a grey button. A null
        // count falls into the enabled yellow branch.
        if (cardCount != null && cardCount == 0) {
            tv_tip_not_enoutgh?.visibility = View.VISIBLE
            btn_use?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
            btn_use?.isEnabled = false
            btn_use?.setTextColor(resources.getColor(R.color.oqs_color_white))
        } else {
            tv_tip_not_enoutgh?.visibility = View.GONE
            btn_use?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_YELLOW)
            btn_use?.isEnabled = true
            btn_use?.setTextColor(resources.getColor(R.color.gacha_color_border4))
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Throws if the dialog has no window. Width is the screen width minus twice the medium
        // interval; for example, a 1080 px screen with a 30 px interval gives 1020 px. Height
        // wraps the content.
        val params: WindowManager.LayoutParams = window!!.attributes
        // 获取屏幕的宽
        val windowWidth: Int = DensityUtil.getScreenW(context) - resources.getDimension(R.dimen.gacha_interval_medium).toInt() * 2
        // 设置对话框的宽、高
        params.width = windowWidth
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置生效
        window.attributes = params
        window.attributes.windowAnimations = R.style.BottomDialogAnimation
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Two setters store the same listener. This one accepts null and returns nothing, while the
     * one below requires a listener and returns the fragment for chaining.
     */
    fun setMMachineBoxCardUseButtonClickListener(listener: MachineBoxCardUseListener?) {
        useButtonClickListener = listener;
    }

    fun setMachineBoxCardUseButtonClickListener(mMachineBoxCardUseButtonClickListener: MachineBoxCardUseListener): MachineBoxCardDialogFragment {
        useButtonClickListener = mMachineBoxCardUseButtonClickListener;
        return this;
    }

}
