/*
 * Fills each row of the profit tip list with one new commission: the converted amount with the 欧币
 * unit, the creation time and the user's circular avatar and nickname.
 */
package cc.topop.sellevan.ui.mine.eggguest.view.adapter

import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggGuestResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProfitTipDlgAdapter: BaseQuickAdapter<EggGuestResponseBean.NewCommission, BaseViewHolder>(R.layout.item_profit_tip_adapter_layout) {
    override fun convert(helper: BaseViewHolder, item: EggGuestResponseBean.NewCommission) {
        helper.setText(R.id.tv_profit_value,"${ConvertUtil.convertPrice(item.amount)}欧币")
        // created is multiplied by 1000 before formatting, so it is treated as seconds.
        helper.setText(R.id.tv_time,TimeUtils.getTime(item.created*1000, TimeUtils.DEFAULT_DATE_FORMAT4))
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        // user may be null, and then a null image and nickname are passed on.
        LoadImageUtils.loadCircleImage(ivAvatar,item.user?.image)
        helper.setText(R.id.tv_nickname,item.user?.nickname)
    }

}
