/*
 * Binds each row of a buyer list from a BradeLiaDealUser. A row shows the nickname, a round
 * avatar, a price whose label is sized separately, and either a fixed label or a day/hour/minute
 * countdown. The avatar, the nickname and the buy button are child click targets, so taps go to
 * the adapter's child click listener. A null item falls back to a null nickname and image, price 0
 * and expire time 0.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaDealUser
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SecondHandBuyAdapter :
    BaseQuickAdapter<BradeLiaDealUser, BaseViewHolder>(R.layout.item_second_hand_buy2) {

    override fun convert(helper: BaseViewHolder, item: BradeLiaDealUser?) {
        helper.addOnClickListener(R.id.oqs_common_btn_go_buy)
            .addOnClickListener(R.id.iv_avatar)
            .addOnClickListener(R.id.tv_user_name)
            .setText(R.id.tv_user_name, item?.user?.nickname)
        val avatar = helper.getView<ImageView>(R.id.iv_avatar)
        avatar?.let {
            LoadImageUtils.loadCircleImage(it, item?.user?.image)
        }

        helper.getView<TextView>(R.id.tv_price)?.let {
            val label = it.resources.getString(R.string.gacha_money_label)
            it.text =
                GachaSpannableStringBuilder(label + ConvertUtil.convertPrice(item?.price ?: 0L))
                    .setSpan(AbsoluteSizeSpan(it.resources.getDimension(R.dimen.font_medium_14).toInt()), label)
                    .build()
        }
        // 计算剩余预售时间
        val distanceTime =
            TimeUtils.getDistanceTime(System.currentTimeMillis(), (item?.expire_time ?: 0L) * 1000)
        // For state 1 or 2 the row shows a fixed label, and the distance computed above goes
        // unread.
        if (item?.state == 2 || item?.state == 1) {

            helper.setText(R.id.tv_remain_time, "预售")
        } else {
            val stringDay = distanceTime.stringDay

            val stringHour = distanceTime.stringHour

            val stringMinute = distanceTime.stringMinute

            helper.setText(R.id.tv_remain_time, "剩余${stringDay}天${stringHour}小时${stringMinute}分")
        }

    }



}
