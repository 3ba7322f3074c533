/*
 * Binds hot-machine cards into the same card layout used for products, showing cover, title, a
 * price line and an on-sale count. The class is open so that BradeLiaHotMachineHeadAdapter can run
 * this binding and then resize the card.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaHotMachine
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class BradeLiaHotMachineAdapter : BaseQuickAdapter<BradeLiaHotMachine, BaseViewHolder>(R.layout.item_flea_market_hot_machine) {
    override fun convert(helper: BaseViewHolder?, item: BradeLiaHotMachine?) {
        helper?.addOnClickListener(R.id.ccl_container)
        helper?.getView<ImageView>(R.id.iv_cover)?.let {
            LoadImageUtils.loadImage(it, item?.image)
        }
        helper?.setText(R.id.tv_product_name, item?.title)

        helper?.getView<TextView>(R.id.tv_product_price)?.let {
            // A null item or a missing price falls back to 0 before conversion, and the suffix is
            // then appended.
            val price = ConvertUtil.convertPrice(item?.price ?: 0) + "起"
            val text = it.resources.getString(R.string.gacha_money_label) + price
            val spannableStringBuilder = SpannableStringBuilder(text)
            // The first character, taken from the currency label when the label is not empty, is
            // enlarged to gacha_font_title_1.
            spannableStringBuilder.setSpan(AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.gacha_font_title_1).toInt()),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            try {
                // A second span of the same size covers the last character, which is always the
                // appended suffix. Any exception thrown while setting it is swallowed, and the
                // card then keeps only the first span.
                spannableStringBuilder.setSpan(AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.gacha_font_title_1).toInt()),text.length-1,text.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
                // 末尾字号设置失败时忽略
            }
            it.text = spannableStringBuilder
        }

        helper?.setText(R.id.tv_sales_count, "${item?.sales}人在售")
    }
}
