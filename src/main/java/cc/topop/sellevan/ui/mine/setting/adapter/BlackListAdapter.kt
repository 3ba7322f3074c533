/*
 * Binds each blocked User to a list row: the name and its color, a VIP background, a circular
 * avatar, a divider, and a top margin that only the first row gets.
 */
package cc.topop.sellevan.ui.mine.setting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BlackListAdapter :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_black_list) {
    override fun convert(helper: BaseViewHolder, item: User?) {
        // The divider shows on every row except the last; with three users, rows 0 and 1 show it
        // and row 2 hides it.
        helper?.setText(R.id.tv_name,item?.nickname)
            ?.setGone(R.id.line_ge,helper.adapterPosition != data.size-1)
        helper?.getView<View>(R.id.iv_vip_background)?.visibleOrInvisible(item?.is_vip?:false)
        helper?.getView<TextView>(R.id.tv_name)?.apply {
            // A null is_vip counts as not VIP, so the row gets the black name color.
            if (item?.is_vip?:false){
                setTextColor(resources.getColor(R.color.oqs_color_red))
            }else{
                setTextColor(resources.getColor(R.color.oqs_color_black2))
            }
        }
        helper?.getView<ImageView>(R.id.iv_avatar)
            ?.let { LoadImageUtils.loadCircleImage(it, item?.image) }
        val containerView = helper?.getView<ConstraintLayout>(R.id.container)
        // If the container's params are not RecyclerView.LayoutParams, the cast throws and
        // runCatching drops the error, so the margin stays as it was.
        kotlin.runCatching {
            if (helper?.adapterPosition == 0) {
                (containerView?.layoutParams as RecyclerView.LayoutParams).topMargin =
                    mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            }else{
                (containerView?.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            }
        }
    }
}
