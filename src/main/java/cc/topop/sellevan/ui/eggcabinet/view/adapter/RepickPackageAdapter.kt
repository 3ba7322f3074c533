/*
 * Binds each repick record to a list row showing its name, cover and a time label built from
 * expired_at. expired_at is in seconds and is converted to milliseconds before being compared with
 * the current time. The label reads expired once that time has passed, and otherwise shows the
 * remaining days. Its background turns red when fewer than three days are left, which includes
 * expired records.
 */
package cc.topop.sellevan.ui.eggcabinet.view.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickRecord
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RepickPackageAdapter : BaseQuickAdapter<RepickRecord, BaseViewHolder>(
    R.layout.item_repick_package
) {
    override fun convert(helper: BaseViewHolder?, bean: RepickRecord?) {
        helper?.apply {
            setText(R.id.repick_name, bean?.name)
            getView<ImageView>(R.id.iv_cover)?.let {
                LoadImageUtils.loadImage(it, bean?.image)
            }

            // A null record or a null expired_at becomes 0 ms, which is in the past, so the row
            // shows as expired.
            val expired_at = (bean?.expired_at ?: 0L) * 1000
            val currentTimeMillis = System.currentTimeMillis()
            TimeUtils.getDistanceTime(currentTimeMillis, expired_at)
            val timeDescView = getView<TextView>(R.id.tv_time_desc)

            // For example, expired_at 1000 s becomes 1,000,000 ms, and any current time later than
            // that reads as expired.
            if (currentTimeMillis > expired_at) {
                timeDescView?.text = "已过期"
            } else {
                timeDescView?.text = "剩余${
                    TimeUtils.getDistanceDays(
                        currentTimeMillis,
                        expired_at
                    )
                }"
            }

            // The limit is 259,200,000 ms, which fits in an Int. Expired records give a negative
            // difference, so they also get the red background.
            if (expired_at - currentTimeMillis < 3 * 24 * 60 * 60 * 1000) {
                // 1天=24小时*60*60*1000毫秒
                timeDescView?.setBackgroundColor(Color.parseColor("#B1FF5A5A"))
                timeDescView?.setTextColor(mContext.resources.getColor(R.color.oqs_color_white))
            } else {
                timeDescView?.setBackgroundColor(mContext.resources.getColor(R.color.black_transprant_precent_70))
                timeDescView?.setTextColor(mContext.resources.getColor(R.color.oqs_color_white))

            }
        }
    }
}
