/*
 * Binds each log entry into a list row with a title, a signed amount, an icon, a formatted time
 * and position-based dividers. The formEnergy flag is fixed at construction and applies to every
 * row. When it is true, each row shows quantity with the energy icon; otherwise it shows points
 * with the cookie icon.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.adapter

import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FishPointDetailAdapter ( val formEnergy : Boolean) : BaseQuickAdapter<GetFishPointDetailResponseBean.LogsEntity, BaseViewHolder>( R.layout.item_fish_point_detail) {
    override fun convert(helper: BaseViewHolder, orderBean: GetFishPointDetailResponseBean.LogsEntity) {
        helper.setText(R.id.tv_text, orderBean.showLogTitle)
        var  value = if(formEnergy) orderBean.quantity else {
            orderBean.points
        }
        var sign = ""
        // Zero counts as a gain: a value of 0 gets red text and is shown as "+0". A negative value
        // gets green text and keeps its own minus sign, so -5 shows as "-5".
        if (value >= 0) {
            helper.setTextColor(R.id.tv_points, mContext.resources.getColor(R.color.oqs_color_red))
            sign = "+"
        } else {
            helper.setTextColor(R.id.tv_points, mContext.resources.getColor(R.color.point_detail_green))
        }
        val pointTV = helper.getView(R.id.tv_points) as TextView
        val drawable = pointTV.resources.getDrawable(if(formEnergy) R.mipmap.oqs_icon_energy else R.mipmap.oqs_icon_cookie)
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, DensityUtil.dip2px(pointTV.context, 14f), DensityUtil.dip2px(pointTV.context, 14f))
        pointTV.setCompoundDrawables(drawable, null, null, null)
        pointTV.setText(StringUtils.genStrByStringBuilder(sign, value.toString()))
        // create_at is treated as seconds and multiplied by 1000 to get milliseconds, so
        // 1600000000 becomes 1600000000000.
        helper.setText(R.id.tv_time, TimeUtils.getTime(orderBean.create_at.toLong() * 1000, TimeUtils.DEFAULT_DATE_FORMAT3))
        // setGone shows the view when passed true and hides it (GONE) when passed false, so the
        // top divider appears only on the first row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_top_ge, true)
        } else {
            helper.setGone(R.id.view_top_ge, false)
        }

        // view2 is shown on every row except the one at the last index of data.
        helper.setGone(R.id.view2, helper.getAdapterPosition() != (data.lastIndex))
    }
}
