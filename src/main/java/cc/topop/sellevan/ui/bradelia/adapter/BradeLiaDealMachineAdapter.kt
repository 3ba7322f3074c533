/*
 * Binds one product card per row of a BaseQuickAdapter list, filling in the cover image, the
 * free-shipping count for the paw widget, the name, a price line and a sales label. Each card
 * registers its container for child clicks, so taps go to the adapter's child-click listener.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.GachaCatPawView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BradeLiaDealMachineAdapter : BaseQuickAdapter<BradeLiaMachineProduct, BaseViewHolder>(R.layout.item_flea_market_hot_machine) {
    override fun convert(helper: BaseViewHolder?, item: BradeLiaMachineProduct?) {
        helper?.addOnClickListener(R.id.ccl_container)

        helper?.getView<GachaCatPawView>(R.id.gacha_cat_paw_view)?.setData(item?.free_shipping_quantity)
        helper?.getView<ImageView>(R.id.iv_cover)?.let {
            LoadImageUtils.loadImage(it, item?.image)
        }
        helper?.setText(R.id.tv_product_name, item?.product_name)

        helper?.getView<TextView>(R.id.tv_product_price)?.let {
            // A null item or null selling price is converted as 0. The suffix is appended after
            // conversion, so the text always has at least one character.
            val price = ConvertUtil.convertPrice(item?.selling_price?:0) + "起"
            val text = it.resources.getString(R.string.gacha_money_label) + price
            val spannableStringBuilder = SpannableStringBuilder(text)
            // Only the first character is drawn at the gacha_font_title_1 size. It comes from the
            // gacha_money_label string when that string is not empty. The range 0..1 is always
            // valid because the text is never empty.
            spannableStringBuilder.setSpan(AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.gacha_font_title_1).toInt()),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = spannableStringBuilder
        }

        helper?.setText(R.id.tv_sales_count, "已售 ${item?.historical_sales}")
        // The sales text is filled in and then hidden, because setGone with false removes the view
        // from the layout.
        helper?.setGone(R.id.tv_sales_count,false)
    }
}
