package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.topop.sellevan.bean.local.EggListInfo
import cc.topop.sellevan.databinding.LayoutGachaGuestMineCustHeadBinding

/**
 * Head of the commission screens (customers, yesterday, month, withdraw apply): a title, the
 * amount or head count, a note and the rows below them. Every argument of [setData] left null keeps
 * what the view shows, so a screen sets its title once and later only the figures.
 */
class GachaGuestMineCustHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutGachaGuestMineCustHeadBinding =
        LayoutGachaGuestMineCustHeadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * [price] is the figure (money or people), [desc] the note under it, [list] the rows, [tip] the
     * text under the head; [flag] shows the money label before the figure, [isPerson] the people
     * unit after it.
     */
    fun setData(
        title: String? = null,
        price: String? = null,
        desc: String? = null,
        list: List<EggListInfo>? = null,
        tip: String? = null,
        flag: Boolean? = null,
        isPerson: Boolean? = null
    ) {
        val head = binding.includeGuestHead
        title?.let { head.tvGuestHeadTitle.text = it }
        price?.let { head.tvMoney.text = it }
        desc?.let { head.tvGuestHeadMsg.text = it }
        list?.let { head.eggGuestLayout.setData(it) }
        tip?.let { binding.tvUserTip.text = it }
        flag?.let { head.tvRmbLabel.visibility = if (it) View.VISIBLE else View.GONE }
        isPerson?.let { head.tvPerson.visibility = if (it) View.VISIBLE else View.GONE }
    }

    fun showTipView(show: Boolean) {
        binding.tvUserTip.visibility = if (show) View.VISIBLE else View.GONE
    }
}
