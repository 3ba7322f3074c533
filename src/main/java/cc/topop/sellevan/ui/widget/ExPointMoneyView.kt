/*
 * Shows energy, gold and cookie amounts as three icon-and-text views, with bold styling fixed at
 * construction. setData posts its work to the cookie text view, so the texts change later on the
 * UI thread rather than during the call. That work fills the texts, hides each amount that is not
 * positive, joins the visible ones with "+" and then applies size and color. setContentSize drives
 * the public setTextSize and setIconSize, so sizes set by hand are replaced on the next setData.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.bold
import androidx.core.view.isVisible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.databinding.LayoutExPointFishLayoutBinding

class ExPointMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutExPointFishLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ExPointMoneyView)
        // Index 0 of the ExPointMoneyView styleable picks bold; when the attribute is absent, all
        // three texts are bold.
        val isBold = typeArray.getBoolean(0, true)
        binding.tvExEnergyPrice.bold(isBold)
        binding.tvExGlodPrice.bold(isBold)
        binding.tvExCookiePrice.bold(isBold)
        typeArray.recycle()
    }

    private fun setContentColor(color: Int) {
        var mColor = color
        // Zero is taken as no color given, so it falls back to the red resource; fully transparent
        // black cannot be chosen this way.
        if (color == 0) mColor = resources.getColor(R.color.oqs_color_red)
        binding.tvExEnergyPrice.setTextColor(mColor)
        binding.tvExGlodPrice.setTextColor(mColor)
        binding.tvExCookiePrice.setTextColor(mColor)
    }

    private fun setContentSize(isLargeSize: Boolean) {
        // Dimensions come back in pixels and are truncated to Int because drawable bounds take
        // whole pixels.
        val largewidth = resources.getDimension(R.dimen.dp_18).toInt()
        val smallwidth = resources.getDimension(R.dimen.dp_14).toInt()
        if (isLargeSize) {
            setTextSize(resources.getDimension(R.dimen.font_large_18))
            setIconSize(largewidth)
        } else {
            setTextSize(resources.getDimension(R.dimen.font_medium_14))
            setIconSize(smallwidth)
        }
        TLog.d("expoint_money", "size ->$isLargeSize  ")
    }

    fun setData(
        point: Int?,
        money: Int?,
        energy: Int = 0,
        textColor: Int = 0,
        isLargeSize: Boolean = true
    ) {
        binding.tvExCookiePrice.post {
            TLog.d("expoint_money", "point ->" + point + " , money = " + money)
            binding.tvExEnergyPrice.text = energy.toString()
            binding.tvExGlodPrice.text =
                (if (money != null && money > 0) ConvertUtil.convertPrice(money) else 0).toString()
            // A null point gives the text "null", which is never seen because the cookie view is
            // gone unless point is positive.
            binding.tvExCookiePrice.text = point.toString()
            binding.tvExEnergyPrice.visibleOrGone(energy > 0)
            binding.tvExGlodPrice.visibleOrGone(money != null && money > 0)
            binding.tvExCookiePrice.visibleOrGone(point != null && point > 0)
            // These checks rely on the visibleOrGone calls above. Example: energy 5, money 0,
            // point 3 gives "5+" and "3", with gold gone.
            if (binding.tvExEnergyPrice.isVisible && (binding.tvExGlodPrice.isVisible || binding.tvExCookiePrice.isVisible)) {
                binding.tvExEnergyPrice.text = "${binding.tvExEnergyPrice.text}+"
            }
            // The "+" goes on the gold text, between gold and cookie.
            if (binding.tvExGlodPrice.isVisible && binding.tvExCookiePrice.isVisible) {
                binding.tvExGlodPrice.text = "${binding.tvExGlodPrice.text}+"
            }
            setContentSize(isLargeSize)
            setContentColor(textColor)
        }
    }

    fun setIconSize(size: Int) {
        // setCompoundDrawables uses each drawable's own bounds, so they are set to size by size
        // before attaching.
        var drawable = resources.getDrawable(R.mipmap.oqs_icon_balance_energy)
        drawable.setBounds(0, 0, size, size)
        binding.tvExEnergyPrice.setCompoundDrawables(drawable, null, null, null)

        drawable = resources.getDrawable(R.mipmap.oqs_icon_balance_coin)
        drawable.setBounds(0, 0, size, size)
        binding.tvExGlodPrice.setCompoundDrawables(drawable, null, null, null)

        drawable = resources.getDrawable(R.mipmap.oqs_icon_balance_cookie)
        drawable.setBounds(0, 0, size, size)
        binding.tvExCookiePrice.setCompoundDrawables(drawable, null, null, null)
    }

    fun setTextSize(textSize: Float) {
        // Sizes are applied as raw pixels, matching the pixel values setContentSize gets from
        // getDimension.
        binding.tvExEnergyPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        binding.tvExGlodPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        binding.tvExCookiePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
    }
}
