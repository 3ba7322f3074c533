/*
 * Binds the ranking rows on the egg detail page. The avatar and nickname come from the user, and
 * the description reads "砍掉了<price>元" with only the price colored red by a ForegroundColorSpan. A
 * null user or discount builds the price from 0.
 */
package cc.topop.sellevan.ui.playegg.view.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.DiscountRankUser
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 蛋详情页的榜单 适配器
 */
class DiscountRankAdapter : BaseQuickAdapter<DiscountRankUser, BaseViewHolder>(R.layout.item_discount_rank) {
    override fun convert(holder: BaseViewHolder, user: DiscountRankUser?) {
        holder?.getView<ImageView>(R.id.iv_avatar)?.apply {
            LoadImageUtils.loadImage(this, user?.image)
        }
        holder?.setText(R.id.tv_nick, user?.nick)?.apply {
            holder.getView<TextView>(R.id.tv_discount_desc)?.apply {
                var priceStr = ConvertUtil.convertPrice(user?.discount?:0)
                var descText = "砍掉了${priceStr}元"
                val spannable = SpannableStringBuilder(descText)
                // If setSpan throws, the exception is swallowed and the description shows with no
                // color.
                try {
                    // The price is searched for in the built text so the span covers exactly that
                    // part. It starts at index 3, right after the three characters 砍掉了, and ends
                    // at 3 plus the price's length.
                    val index = descText.indexOf(priceStr)
                    spannable.setSpan(
                        ForegroundColorSpan(this@apply.resources.getColor(R.color.oqs_color_red)),
                        index, index + priceStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (t: Throwable) {

                }

                this.text = spannable
            }
        }
    }

}
