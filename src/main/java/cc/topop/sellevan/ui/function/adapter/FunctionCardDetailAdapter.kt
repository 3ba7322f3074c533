/*
 * Binds one purchasing-right row per item. Each row gets an image, a name, an exclusive badge and
 * an expiry label. The label shows an expired text once the expiry has passed, and turns red when
 * expiry is under three days away. The go-to arrow is hidden for the buy-card kind, which is set
 * through setCardKind.
 */
package cc.topop.sellevan.ui.function.adapter

import android.graphics.Color
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.FunctionCardPurchasingRight
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.RoundImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FunctionCardDetailAdapter :  BaseQuickAdapter<FunctionCardPurchasingRight,BaseViewHolder>(R.layout.item_function_card_detail) {
    private var cardKind: FunctionCardKind? = null

    override fun convert(holder: BaseViewHolder?, item: FunctionCardPurchasingRight?) {
        holder?.getView<RoundImageView>(R.id.function_card_image)?.let {
            LoadImageUtils.loadImage(it,item?.image)
        }

        holder?.setText(R.id.tv_function_card_name,item?.name)
        val currentTimeMillis = System.currentTimeMillis()
        // expired_at is in seconds, so now is divided by 1000 first; when it is null, the fallback
        // makes the test false and the description is shown.
        if (currentTimeMillis/1000 > (item?.expired_at ?: currentTimeMillis)) {
            holder?.setText(R.id.tv_expire_time,"已过期")
        } else holder?.setText(R.id.tv_expire_time,item?.expiredAtDesc)
        holder?.setVisible(R.id.iv_exclusive,item?.is_exclusive?:false)

        val tvTime = holder?.getView<TextView>(R.id.tv_expire_time)
        // Milliseconds left until expiry. The value is negative once expired. A null expired_at
        // yields a large positive value, so the label keeps the dark style.
        val time =  (item?.expired_at ?: currentTimeMillis) * 1000 - currentTimeMillis

        // 3 days is 259,200,000 ms; for example, 2 days left (172,800,000 ms) turns the label red.
        if (time < 3 * 24 * 60 * 60 * 1000){
            tvTime?.setBackgroundColor(Color.parseColor("#B1FF5A5A"))
            tvTime?.setTextColor(mContext.resources.getColor(R.color.oqs_color_white))
        } else {
            tvTime?.setBackgroundColor(mContext.resources.getColor(R.color.black_transprant_precent_70))
            tvTime?.setTextColor(mContext.resources.getColor(R.color.oqs_color_white))
        }

        if ( cardKind == FunctionCardKind.Kind_Buy_Card) {
            holder?.setVisible(R.id.iv_go_to_function,false)
        } else {
            holder?.setVisible(R.id.iv_go_to_function,true)
        }

    }

    /**
     * Nothing is refreshed here, so only rows bound after this call reflect the new kind.
     */
    fun setCardKind(kind: FunctionCardKind?) {
        cardKind = kind
    }
}
