/*
 * Binds recharge options to a list: an item with a non-blank customPriceDesc becomes a free-entry
 * price field, and any other item becomes a selectable level button. Touching the price field
 * hides the system keyboard and opens the given GachaKeyBoard, notifying listener first. Each text
 * change then goes through InputWatcher, which forwards the typed price to listener and toggles
 * the keyboard's done key. editText keeps the last bound price field, and all callbacks are
 * dropped while listener is null.
 */
package cc.topop.sellevan.ui.recharge.view.adapter

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Deposit
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.ui.widget.gachakeybord.GachaKeyBoard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton

class RechargeAdapter2(
    val keyBoard: GachaKeyBoard?
) : BaseQuickAdapter<Deposit, BaseViewHolder>(R.layout.item_recharge2) {

    /**
     * Last custom-price field bound by convert; it stays null until an item with a non-blank
     * customPriceDesc has been bound.
     */
    var editText: EditText? = null

    var listener : InputCallback? = null

    interface InputCallback {
        fun onPriceInput(price : String)
        fun onKeyboardShown()
    }

    override fun convert(helper: BaseViewHolder, item: Deposit) {
        if (!item.customPriceDesc.isBlank()) {
            val priceEd = helper.getView<EditText>(R.id.customPriceEd).apply {
                editText = this
            }
            // The hint spans the whole description at size 12, and the true flag makes that size
            // dip rather than pixels.
            val spannableString = SpannableString(item.customPriceDesc).apply {
                val absoluteSpan = AbsoluteSizeSpan(12, true)
                setSpan(absoluteSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            priceEd.hint = spannableString
            // Returning false leaves the touch unconsumed, so the field still handles focus and
            // the cursor; the keyboard is opened only when it is not already showing.
            priceEd.setOnTouchListener { v, event ->
                keyBoard?.let { board ->
                    if (!board.isShow()) {
                        board.hideSystemKeyBoard(priceEd)
                        listener?.onKeyboardShown()
                        board.showKeyboard()
                    }
                }

                false }
            priceEd.addTextChangedListener(InputWatcher(priceEd, this))

        } else {
            helper.getView<SleTextButton>(R.id.rechargeLevelTv).apply {
                text = item.priceDescribe ?: ""
                isSelected = item.isSelected
            }
        }
        helper.apply {
            // Passing true to setGone makes the view visible here, so the custom layout shows only
            // for custom items, the level button only for the rest, and tip_msg is always hidden.
            setGone(R.id.customRechargeLayout, !item.customPriceDesc.isBlank())
            addOnClickListener(R.id.customRechargeLayout)
            setGone(R.id.rechargeLevelTv, item.customPriceDesc.isBlank())
            setGone(R.id.tip_msg, false)
            if (!item.customPriceDesc.isBlank()) {
                // Custom rows are widened to 168 dp, converted to pixels for the device.
                itemView.layoutParams.width =
                    DensityUtil.dip2px(itemView.context, 84.toFloat() * 2)
            }
        }

    }

    class InputWatcher(
        private val editText: EditText,
        private val adapter: RechargeAdapter2
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) {
                return
            }
            // Input must not start with zero: strip the zeros and set the text again
            if (editable.toString().startsWith("0")) {
                // setText re-enters this watcher with the new string, so the price is reported on
                // that second pass rather than on this one.
                val newStr = editable.toString().replace("0", "")
                editText.setText(newStr)
            } else {
                // The done key is enabled only while the input is non-blank.
                adapter.keyBoard?.mKeyBoardView?.doneEnable = !editable.toString().isBlank()
                if (!editable.toString().isBlank()) {
                    adapter.listener?.onPriceInput(editable.toString())
                } else {
                    adapter.listener?.onPriceInput(
                        ""
                    )
                }
            }
        }
    }
}
