/*
 * Binds each SignBox to a sign-in prize cell: box name, a status button, box image, check-in day
 * index and backgrounds from ButtonBackgrounds. The button's text and background come from
 * draw_status for that check-in day. Image taps reach Day7ProductClickListener as a RafflePrize
 * built from the box. Taps on tv_get are child clicks for the host.
 */
package cc.topop.sellevan.ui.noob.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.bean.responsebean.SignBox
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.ui.noob.adapter.ButtonBackgrounds
import cc.topop.sellevan.ui.noob.adapter.Day7ProductClickListener

class NoobCheckInPrizeAdapter : BaseQuickAdapter<SignBox, BaseViewHolder>(R.layout.item_signin_box_prize) {
    var mDay7ProductClickListener: Day7ProductClickListener? = null
    override fun convert(helper: BaseViewHolder?, item: SignBox?) {
        // Without a holder nothing is bound, not even the tv_get click registration.
        helper ?: return
        item?.let {
            helper.setText(R.id.tv_prize_title, it.box_name)

            // The pair's first value becomes the button label and its second value becomes the
            // button background.
            val mButtonSuffix = it.draw_status.getShowText(mContext,it.checkin_days)
            helper.setText(R.id.tv_get, mButtonSuffix.first)
            helper.getView<TextView>(R.id.tv_get).background = mButtonSuffix.second

            val mImage = helper.getView<ImageView>(R.id.iv_prize_image)
            LoadImageUtils.loadImage(mImage, it.box_image)
            mImage.setOnClickListener { view -> onPrizeBoxClick(helper, helper, it, view) }

            helper.setText(R.id.tv_prize_box_index, it.checkin_days.toString())
            with(helper.getView<TextView>(R.id.tv_prize_box_index)){
                background = ButtonBackgrounds.indexBackground(mContext)
            }
            helper.getView<View>(R.id.v_bg).run {
                background = ButtonBackgrounds.backgroundFor(mContext)
            }
        }
        // Registered even when item is null, so the host still receives taps on an unbound cell.
        helper.addOnClickListener(R.id.tv_get)
    }

    private fun onPrizeBoxClick(helper: BaseViewHolder,item: BaseViewHolder,box: SignBox,view: View){
        helper.gachaRuncatching {
            // Only name and image are carried into the RafflePrize; every other field takes its
            // constructor default.
            mDay7ProductClickListener?.onClick(item.adapterPosition,RafflePrize(prize_name=box.box_name,prize_image = box.box_image))
        }
    }
}
