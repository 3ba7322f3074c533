/*
 * Binds commission entries into income rows. Each row shows a round avatar, a nickname, the
 * creation time followed by the type, a status, and a signed amount coloured by its sign. A
 * divider line is shown on every row except the last.
 */
package cc.topop.sellevan.ui.mine.eggguest.view.adapter

import android.view.View
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.IncomeCommission
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MeShareRedeemAdapter : BaseQuickAdapter<IncomeCommission, BaseViewHolder>(R.layout.item_me_share_income) {
    override fun convert(helper: BaseViewHolder, item: IncomeCommission?) {
        // The second setGone decides the result: the divider shows only when this row is not the
        // last. With a single item, position 0 equals size-1, so the divider is hidden.
        helper.setGone(R.id.shareItemLine, data.size != 1).setGone(R.id.shareItemLine, helper.adapterPosition != data.size - 1)
        LoadImageUtils.loadCircleImage(helper.getView<View>(R.id.iv_avatar) as ImageView, item?.image)
        // created is in seconds and is multiplied by 1000 to get milliseconds. A null item falls
        // back to 0.
        helper.setText(R.id.tv_user_name, item?.nickName)
            .setText(
                R.id.tv_create_time, "${TimeUtils.getTime((item?.created ?: 0) * 1000, TimeUtils.DEFAULT_DATE_FORMAT4)} ${item?.type}"
            )
            .setText(R.id.tv_status_desc, item?.status?.trim())
            .also {
                val money = item?.amount ?: 0
                // Amounts of zero or more get a '+' prefix, and negatives use convertPrice output
                // as it is. Only positive amounts get the dark colour, so an amount of 0 shows as
                // "+" text in red.
                it.setText(
                    R.id.tv_money, if (money < 0) "${ConvertUtil.convertPrice(money)}" else "+${ConvertUtil.convertPrice(money)}"
                ).setTextColor(
                    R.id.tv_money, if (money > 0) mContext.resources.getColor(R.color.gacha_color_font_dark) else mContext.resources.getColor(R.color.oqs_color_red)
                )

            }

    }
}
