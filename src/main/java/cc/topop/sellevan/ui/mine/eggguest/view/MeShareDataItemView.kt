/*
 * A label-and-value tile that inflates its binding directly into itself, reads a background colour
 * and a label from styled attributes when constructed, and then lets callers replace the value,
 * the label or the background later.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import cc.topop.sellevan.R
import cc.topop.sellevan.databinding.ItemMeShareDataItemBinding

class MeShareDataItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: ItemMeShareDataItemBinding = ItemMeShareDataItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var text: String = ""
    private var bgColor = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeShareDataItem)
        // Attributes are read by position, index 0 for the colour and index 1 for the label; a
        // missing colour becomes 0, which is fully transparent, and a missing label becomes an
        // empty string.
        bgColor = typedArray.getColor(0, 0)
        val textTmp = typedArray.getString(1)
        text = textTmp ?: ""
        typedArray.recycle()
        binding.container.setBackgroundColor(bgColor)
        binding.tvText.setText(text)
    }

    /**
     * Expects a colour resource id rather than a resolved colour, unlike the constructor path.
     */
    fun setBgColor(@ColorRes color: Int) {
        binding.container.setBackgroundResource(color)
    }

    fun setData(value: String?) {
        binding.tvValue.setText(value)
    }

    fun setTitle(title: String?) {
        binding.tvText.setText(title)
    }
}
