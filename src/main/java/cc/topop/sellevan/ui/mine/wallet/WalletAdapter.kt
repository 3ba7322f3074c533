/*
 * Binds each Wallet into item_wallet. It colours and signs the amount, loads the cover image,
 * formats the time, and picks a description with a fallback. It also hides the divider on the
 * final row.
 */
package cc.topop.sellevan.ui.mine.wallet

import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.WalletActionType
import cc.topop.sellevan.bean.responsebean.Wallet
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WalletAdapter : BaseQuickAdapter<Wallet, BaseViewHolder>(R.layout.item_wallet) {
    public override fun convert(holder: BaseViewHolder?, item: Wallet?) {
        // Only type 0 gets green; any other type, including a null item, gets red.
        if (item?.type == 0) {
            holder?.setTextColor(
                R.id.tv_money_value, mContext.resources.getColor(
                    R.color.point_detail_green
                )
            )
        } else {
            holder?.setTextColor(R.id.tv_money_value, mContext.resources.getColor(R.color.oqs_color_red))

        }
        //收入 支出视图
        item?.amount?.let { amount ->

            val amountValue = amount.toInt()
            // Zero or positive amounts get a "+" prefix; for example 150 becomes "+" plus
            // convertPrice(150). Negative amounts are passed through with no prefix.
            val amountMsg = if (amountValue >= 0) {
                "+" + (ConvertUtil.convertPrice(amountValue))
            } else {
                ConvertUtil.convertPrice(amountValue)
            }
            holder?.setText(R.id.tv_money_value, amountMsg)
        }
        //封面图片
        holder?.getView<ImageView>(R.id.iv_cover)?.let {
            LoadImageUtils.loadImage(it, item?.image)
        }
        //时间
        item?.create_at?.let {
            // create_at is in seconds. Widening to Long before multiplying keeps large values such
            // as 3,000,000 (3,000,000,000 ms) from overflowing Int.
            holder?.setText(R.id.tv_time, TimeUtils.getTime(it.toLong() * 1000))
        }
        //描述
        item?.title?.let { holder?.setText(R.id.tv_cost_type_desc, it) } ?: item?.action?.let {
            holder?.setText(R.id.tv_cost_type_desc, WalletActionType.buildAction(it)?.getText().toString())
        }
        //分割线
        holder?.setGone(R.id.view2, holder.adapterPosition != data.size - 1)
    }
}
