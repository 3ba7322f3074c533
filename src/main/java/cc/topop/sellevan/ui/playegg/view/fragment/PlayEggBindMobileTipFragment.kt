/*
 * Shows a reminder dialog about binding a phone number and accepting the reservation terms.
 * Callers configure it through the chained setters, and the values must be set before the view is
 * built, because initView reads bound, agreeOnly and type only once. initView swaps the base
 * dialog's container contents for an inflated layout and fills its text with red, underlined,
 * clickable spans. The confirm button and the inline link route to the listener, either
 * onToGoBindMobile or onConfirm depending on agreeOnly.
 */
package cc.topop.sellevan.ui.playegg.view.fragment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView

class PlayEggBindMobileTipFragment : AlertDialogFragment2() {

    /**
     * Values passed to setType; every check compares against TYPE_MACHINE, so any other value
     * takes the TYPE_YIFAN strings.
     */
    companion object {
        val TYPE_MACHINE = 0
        val TYPE_YIFAN = 1
    }

    private var listener: PlayEggBindMobilDialogListener? = null
    /**
     * Only read when agreeOnly is true; in that mode a true value makes the dialog dismiss itself
     * instead of showing the terms text.
     */
    private var bound: Boolean = false
    private var agreeOnly: Boolean = false
    private var type:Int = TYPE_MACHINE

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Title and button visibility are set before super.initView(), then the container is cleared
     * so the inflated layout is its only child.
     */
    override fun initView() {
        setTitleTxt("提醒")
        showCancelBtn(false)
        showConfirmBtn(false)
        setCanceledOnTouchOutside(true)
        super.initView()
        mLinearLayoutContainer?.removeAllViews()
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_dialog_bind_mobile_tip, null)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)!!
        val tvConfirm = inflate.findViewById<OqsCommonButtonRoundView>(R.id.tv_confirm)!!
        val tv_reserve_tip = inflate.findViewById<TextView>(R.id.tv_reserve_tip)!!
        if (type == TYPE_MACHINE){
            tv_reserve_tip?.visibility = View.GONE
        } else {
            tv_reserve_tip?.visibility = View.GONE
        }
        // Three outcomes: agreeOnly and not bound shows the terms text, agreeOnly and bound
        // dismisses, and otherwise the bind-phone tip is shown.
        if (agreeOnly) {
            if (!bound) {
                val tipString:String
                if (type == TYPE_MACHINE){
                    tv_reserve_tip?.visibility = View.GONE
                    tipString = resources.getString(R.string.dialog_reserve_tip)
                }else{
                    tv_reserve_tip?.visibility = View.GONE
                    tipString = resources.getString(R.string.dialog_reserve_tip_yifan)
                }
                // Each setSpan call is given the same bracketed label, so the click, the colour
                // and the underline cover the same characters.
                tvContent.text = GachaSpannableStringBuilder(tipString)
                    .setSpan(LabelClickableSpan {
                        RouterUtils.startActivity(context!!, "https://api.shop.example/v1/notice/261")
                    }, "《预订条款》")
                    .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), "《预订条款》")
                    .setSpan(UnderlineSpan(), "《预订条款》")
                    .build()
                // Without LinkMovementMethod the TextView would not deliver taps to clickable
                // spans.
                tvContent.movementMethod = LinkMovementMethod.getInstance()

            } else {
                dismissAllowingStateLoss()
            }

        } else {
            val tipString:String
            if (type == TYPE_MACHINE){
                // TYPE_MACHINE joins two string resources as numbered lines "1." and "2."; other
                // types show only the single yifan bind tip.
                tipString = "1.${resources.getString(R.string.dialog_mobile_bind_tip)}\n2.${resources.getString(R.string.dialog_reserve_tip)}"
            }else{
                tipString = "${resources.getString(R.string.dialog_mobile_bind_tip_yifan)}"
            }

            val tipStringBuilder = SpannableStringBuilder(tipString)
            // The span range comes from searching the resolved text for the literal phrase, e.g. a
            // phrase found at index 10 with length 6 gives the range [10, 16).
            val index = tipString.indexOf("请绑定手机号")
            val endIndex = index + "请绑定手机号".length
            // Tapping the phrase triggers the same onToGoBindMobile callback as the confirm button
            // in this mode; with no listener nothing happens.
            val span = LabelClickableSpan {
                if (listener != null) {
                    listener!!.onToGoBindMobile(this)
                }
            }
            tipStringBuilder.setSpan(span, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //超链接
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.oqs_color_red))
            tipStringBuilder.setSpan(colorSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //红色
            val underlineSpan = UnderlineSpan()
            tipStringBuilder.setSpan(underlineSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //下划线
            tvContent.text = tipStringBuilder
            tvContent.movementMethod = LinkMovementMethod.getInstance()

        }

        // This label is filled on every path, whichever branch ran above; its visibility was
        // decided earlier in the method.
        val tipString = "购买前请先阅读《预订条款》"
        val tipStringBuilder = SpannableStringBuilder(tipString)
        // The prefix before the label is 7 characters and the bracketed label is 6, so index is 7
        // and endIndex is 13.
        val index = tipString.indexOf("《预订条款》")
        val endIndex = index + "《预订条款》".length
        val underlineSpan = UnderlineSpan()
        tipStringBuilder.setSpan(underlineSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //下划线
        tipStringBuilder.setSpan(
            LabelClickableSpan {
                RouterUtils.startActivity(context!!, "https://api.shop.example/v1/notice/261")
            },
            index,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //超链接
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.oqs_color_red))
        tipStringBuilder.setSpan(colorSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //红色

        tv_reserve_tip.text = tipStringBuilder
        tv_reserve_tip.movementMethod = LinkMovementMethod.getInstance()


        // Both the button label and the click behaviour depend on agreeOnly, so the two must
        // change together.
        if (!agreeOnly) {
            tvConfirm?.setText("同意条款并前往绑定手机号")
        } else {
            tvConfirm?.setText("同意条款")
        }
        // The click does not dismiss the dialog; the listener receives this fragment and decides
        // what to do with it.
        tvConfirm.setOnClickListener {
            if (!agreeOnly) {
                if (listener != null){
                    listener!!.onToGoBindMobile(this)
                }
            } else {
                if (listener != null){
                    listener!!.onConfirm(this)
                }
            }
        }
        mLinearLayoutContainer?.addView(inflate)
    }

    /**
     * Setters return this so calls can be chained before the dialog is shown.
     */
    fun setBound(bound: Boolean): PlayEggBindMobileTipFragment {
        this.bound = bound
        return this
    }
    fun setAgreeOnly(agreeOnly: Boolean): PlayEggBindMobileTipFragment {
        this.agreeOnly = agreeOnly
        return this
    }
    fun setListener(mPlayEggBindMobilDialogListener: PlayEggBindMobilDialogListener): PlayEggBindMobileTipFragment {
        this.listener = mPlayEggBindMobilDialogListener
        return this
    }
    fun setType(type: Int): PlayEggBindMobileTipFragment {
        this.type = type
        return this
    }
}
