/*
 * Binds OuQiClassifyBox items into item_yifan_collection. The status and start time choose the
 * mask text and the label and visibility of tv_play_egg. The price area shows either a converted
 * money price or, for lucky-special boxes, luck and point amounts with 22dp icons. item is
 * nullable, and a null item takes the final else path, so it gets a hidden mask, the "去购买" label
 * and a price of 0.
 */
package cc.topop.sellevan.ui.mine.collection.view.adapter

import android.text.TextUtils
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.BoxStatusType
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class YiFanCollectionAdapter : BaseQuickAdapter<OuQiClassifyBox, BaseViewHolder>(R.layout.item_yifan_collection) {

    override fun convert(helper: BaseViewHolder, item: OuQiClassifyBox?) {
        if (!TextUtils.isEmpty(item?.cover)) {
            LoadImageUtils.loadImage(helper.getView(R.id.iv_cover), item?.cover)
        }
        // The button is shown before the checks. S_END keeps it visible and only relabels it,
        // while the close and not-started cases hide it again.
        helper.setVisible(R.id.tv_play_egg, true)
        if (item?.status == BoxStatusType.S_END) {
            helper.setVisible(R.id.tv_mask, true)
            helper.setText(R.id.tv_mask,"已结束")
            val oqsPlayEgg = helper.getView<OqsCommonButtonRoundView>(R.id.tv_play_egg)
            oqsPlayEgg.setText("查看新场次")
        } else {
            // This status is only checked once S_END is ruled out. The relabel happens even though
            // the button is then hidden.
            if (item?.status?.isClose() == true) {
                helper.setVisible(R.id.tv_mask, true)
                helper.setText(R.id.tv_mask,"已下架")
                val oqsPlayEgg = helper.getView<OqsCommonButtonRoundView>(R.id.tv_play_egg)
                oqsPlayEgg.setText("查看新场次")
                helper.setVisible(R.id.tv_play_egg, false)
            } else if (item != null && item.isDoNotStart()) {
                helper.setVisible(R.id.tv_mask, true)
                // open_time is multiplied by 1000 to turn seconds into the milliseconds passed to
                // TimeUtils.getTime. A null time gives 0.
                helper.setText(R.id.tv_mask,"开售时间 " + TimeUtils.getTime((item?.open_time ?: 0L) * 1000))
                helper.setVisible(R.id.tv_play_egg, false)
            } else
            {
                helper.setVisible(R.id.tv_mask, false)
                val oqsPlayEgg = helper.getView<OqsCommonButtonRoundView>(R.id.tv_play_egg)
                oqsPlayEgg.setText("去购买")
            }

        }
        // The divider here uses layoutPosition against data.size - 1. tv_price_label and
        // tv_cookie_price swap visibility on is_lucky_special.
        helper.addOnClickListener(R.id.tv_cancel_collect)
                .addOnClickListener(R.id.tv_play_egg)
                .addOnClickListener(R.id.cl_container)
                .addOnClickListener(R.id.tv_find_relate)
                .setVisible(R.id.view_bottom_ge, helper.layoutPosition != data.size - 1)
                .setText(R.id.tv_title, item?.name)
                .setVisible(R.id.tv_price_label, item != null && !item.is_lucky_special)
                .setVisible(R.id.tv_cookie_price, item != null && item.is_lucky_special)
        // tv_price holds either the luck amount with an energy icon or the money price, so each
        // path resets its text and drawables.
        val textView: TextView = helper.getView(R.id.tv_price)
        if (item != null && item.is_lucky_special) {
            // 22dp is converted to pixels once for both icons. setBounds is needed because
            // setCompoundDrawables draws with the drawable's existing bounds.
            val size = DensityUtil.dip2px(textView.context, 22f)

            // When both amounts are positive, luck gets a trailing "+" and point fills the cookie
            // view. For example, luck 5 and point 10 show "5+" and "10".
            if (item.luck > 0 && item.point > 0) {
                textView.setText(item.luck.toString() + "+")
                val drawable1 = textView.context.getDrawable(R.mipmap.oqs_icon_energy)
                drawable1?.setBounds(0, 0, size, size)
                textView.setCompoundDrawables(drawable1, null, null, null)

                val textViewCookie: TextView = helper.getView(R.id.tv_cookie_price)
                textViewCookie.setText(item.point.toString())
                val drawable2 = textViewCookie.context.getDrawable(R.mipmap.oqs_icon_cookie)
                drawable2?.setBounds(0, 0, size, size)
                textViewCookie.setCompoundDrawables(drawable2, null, null, null)

            } else {
                // Reached when luck is positive and point is 0 or below. Only the energy amount
                // shows, and the cookie view is hidden.
                if (item.luck > 0) {
                    textView.setText(item.luck.toString())
                    val drawable1 = textView.context.getDrawable(R.mipmap.oqs_icon_energy)
                    drawable1?.setBounds(0, 0, size, size)
                    textView.setCompoundDrawables(drawable1, null, null, null)
                    helper.setVisible(R.id.tv_cookie_price, false)

                } else {
                    // Reached when luck is 0 or below. The cookie amount shows even if point is 0,
                    // and tv_price is cleared of any text and icon the recycled view had.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textView.setText("")
                    val textViewCookie: TextView = helper.getView(R.id.tv_cookie_price)
                    textViewCookie.setText(item.point.toString())
                    val drawable2 = textViewCookie.context.getDrawable(R.mipmap.oqs_icon_cookie)
                    drawable2?.setBounds(0, 0, size, size)
                    textViewCookie.setCompoundDrawables(drawable2, null, null, null)

                }
            }

        } else {
            // Non-special rows clear any icon left by a lucky-special row. A null item or null
            // price is converted as 0.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textView.setText(ConvertUtil.convertPrice(item?.price ?: 0))
        }

    }
}
