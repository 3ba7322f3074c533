package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.databinding.ItemGachaCatPawBinding

/**
 * The "cat paw" badge: the number of free-shipping paws an item carries, drawn on the paw icon.
 * A null count hides the badge; any number, including 0, shows it.
 */
class GachaCatPawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemGachaCatPawBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvPawName.setBackgroundResource(R.mipmap.gacha_icon_postage_paw_button)
    }

    /** Shows the count; textSize (px) replaces the layout's text size when given. */
    fun setData(count: Int?, textSize: Float? = null) {
        if (count == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        textSize?.let { binding.tvPawName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        binding.tvPawName.text = count.toString()
    }

    /** The larger badge used on banners: the count in the 18sp text size. */
    fun setDataForBigDrawable(count: Int?) {
        setData(count, resources.getDimensionPixelSize(R.dimen.textsize_18sp).toFloat())
    }

    fun setTextColor(color: Int) {
        binding.tvPawName.setTextColor(color)
    }
}
