package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.databinding.LayoutGachaGuestProfitBinding

/**
 * The referral (蛋客) profit block of the guest header: yesterday's profit, my guests, the month's
 * total and the withdraw entry, laid out by layout_gacha_guest_profit.
 */
class GachaGuestProfitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutGachaGuestProfitBinding.inflate(LayoutInflater.from(context), this, true)
}
