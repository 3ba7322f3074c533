/*
 * A header view that inflates its layout into itself and, when tapped, opens either a direct-buy
 * page or a gachapon page for the bound box. bind sets the mode flag, stores the box and picks the
 * title text. The click listener reads both the flag and the box at tap time, so later bind or
 * setShop calls change where the next click goes.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.ItemMachineRelateHeadBinding

class RelateHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding = ItemMachineRelateHeadBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Selects both the title text and the click target, but setShop alone does not refresh the
     * title.
     */
    private var shop = false

    var mBox: RelateBox? = null

    fun isShop(): Boolean {
        return shop
    }


    fun setShop(isShop: Boolean) {
        shop = isShop
    }

    /**
     * box is stored in mBox; with a null box, clicks open id 0.
     */
    fun bind(shop: Boolean, box: RelateBox?) {
        this.shop = shop
        mBox = box
        if (shop) {
            binding.tv1.text = "相似直购推荐"
        } else {
            binding.tv1.text = "相似蛋机推荐"
        }
    }

    init {
        binding.clLayout.setOnClickListener {
            if (shop) {
                DIntent.showDirectBuyActivity(context, mBox?.id ?: 0L)
            } else {
                DIntent.showGachaponActivity(context, mBox?.id ?: 0L)
            }
        }
    }
}
