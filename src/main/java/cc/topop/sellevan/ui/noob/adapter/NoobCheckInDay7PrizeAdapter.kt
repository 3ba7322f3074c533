/*
 * Shows a list of prize images and reports a tap on an image to an optional
 * Day7ProductClickListener, passing the row's adapter position and the prize. The callback runs
 * inside gachaRuncatching.
 */
package cc.topop.sellevan.ui.noob.adapter

import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.ui.noob.adapter.Day7ProductClickListener

class NoobCheckInDay7PrizeAdapter : BaseQuickAdapter<RafflePrize, BaseViewHolder>(R.layout.item_noob_checkin_boxs_day7) {
    var mDay7ProductClickListener: Day7ProductClickListener? = null
    override fun convert(helper: BaseViewHolder?, item: RafflePrize?) {

        val image = helper?.getView<ImageView>(R.id.iv_prize_image)
        image?.let {
            LoadImageUtils.loadImage(it,item?.prize_image)
            // The click listener is replaced on every bind, so a recycled view reports the item it
            // was last bound to.
            it.setOnClickListener { view -> onPrizeClick(helper, item, view) }
        }
    }

    private fun onPrizeClick(helper: BaseViewHolder?,item: RafflePrize?,view:View){
        gachaRuncatching {
            // If no listener is set, the safe call skips the whole call, including the forced
            // unwraps of holder and item.
            mDay7ProductClickListener?.onClick(helper!!.adapterPosition,item!!)
        }
    }
}
