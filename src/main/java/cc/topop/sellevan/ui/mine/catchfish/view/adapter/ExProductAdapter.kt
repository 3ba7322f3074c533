/*
 * Binds exchange-shop product cells: background image, title, badges and an original-price line
 * drawn with a strike-through. Visibility flags are set first. The out-of-stock case then forces
 * the limit overlay on, and the price styling depends on the visibility just set.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetExchangeShopDetailResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExProductAdapter :
    BaseQuickAdapter<GetExchangeShopDetailResponseBean.ProductsEntity, BaseViewHolder>(R.layout.item_ex_obj) {

    override fun convert(
        helper: BaseViewHolder,
        entity: GetExchangeShopDetailResponseBean.ProductsEntity
    ) {
        LoadImageUtils.loadImage(
            helper.getView(R.id.iv_bg) as ImageView,
            entity.item?.image
        )
        // setGone shows a view when its flag is true and hides it otherwise. The limit overlay
        // shows when the item cannot be bought, the badge shows when time_limit is set, and the
        // original price shows only for a nonzero price.
        helper.setGone(R.id.view_vip_limit, !entity.isCanBuy)
            .setGone(R.id.iv_time_limit, entity.time_limit)
            .setGone(R.id.tv_origin_price, entity.price != 0f)
            .setText(R.id.tv_item_title, entity.item?.title)
            .setText(
                R.id.tv_origin_price,
                StringUtils.genStrByStringBuilder(
                    "原价" + mContext.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                        entity.price.toInt()
                    )
                )
            )

        // Zero quantity forces the overlay and its sold-out text on, even for a buyable item. In
        // the other case only the text is hidden, and the overlay keeps the state set above.
        if (entity.quantity == 0) {
            helper.getView<View>(R.id.view_vip_limit).visibility = View.VISIBLE
            helper.getView<View>(R.id.tv_vip_limit_content).visibility = View.VISIBLE
            helper.setText(
                R.id.tv_vip_limit_content,
                mContext.resources.getString(R.string.inputing_goods)
            )
        }else{
            helper.getView<View>(R.id.tv_vip_limit_content).visibility = View.GONE
        }
        val tvOriginPrice = helper.getView<TextView>(R.id.tv_origin_price);
        // The visibility checked here is the one set above in this same call. The flags are
        // replaced as a whole with strike-through plus anti-aliasing.
        if(tvOriginPrice.visibility==View.VISIBLE){
            tvOriginPrice.paint.isAntiAlias=true
            tvOriginPrice.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}
