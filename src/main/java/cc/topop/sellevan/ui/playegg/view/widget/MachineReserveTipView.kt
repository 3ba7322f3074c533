package cc.topop.sellevan.ui.playegg.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible

/**
 * The one-line sale tip under a machine's title: reserve first, then box and bag together, box
 * only, bag only, share, otherwise the view is hidden.
 */
class MachineReserveTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * isBoxPage is true on the machine-box page and false on the gacha pages; the tip texts are the
     * same on both. predictInfo goes on its own line under the reserve tip only when present.
     */
    fun showReserveTip(
        reserve: Boolean,
        isBox: Boolean,
        isShare: Boolean?,
        isBag: Boolean?,
        predictInfo: String?,
        isBoxPage: Boolean
    ) {
        val tip = when {
            reserve -> getReserveTip(context, isBoxPage) + if (predictInfo == null) "" else "\n$predictInfo"
            isBox && isBag == true -> getBoxBagTip(context, isBoxPage)
            isBox -> getBoxTip(context, isBoxPage)
            isBag == true -> getBagTip(context, isBoxPage)
            isShare == true -> getShareTip()
            else -> null
        }
        if (tip == null) {
            this.gone()
        } else {
            text = tip
            this.visible()
        }
    }

    companion object {
        fun getReserveTip(context: Context, isBoxPage: Boolean): String =
            context.getString(R.string.dialog_reserve_tip)

        fun getBoxBagTip(context: Context, isBoxPage: Boolean): String = "本商品支持整盒、整袋购买"

        fun getBoxTip(context: Context, isBoxPage: Boolean): String = "本商品支持整盒购买"

        fun getBagTip(context: Context, isBoxPage: Boolean): String = "本商品支持整袋购买"

        fun getShareTip(): String = "本商品支持分享"
    }
}
