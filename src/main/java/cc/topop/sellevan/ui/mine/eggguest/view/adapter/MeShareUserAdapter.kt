/*
 * Lists referred users as ranked rows. Each row shows a 1-based position, a nickname, a creation
 * date and whether the user has produced commission yet. Row backgrounds alternate by adapter
 * position.
 */
package cc.topop.sellevan.ui.mine.eggguest.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MeShareEffectUser
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MeShareUserAdapter : BaseQuickAdapter<MeShareEffectUser, BaseViewHolder>(R.layout.item_me_share_user_item) {
    override fun convert(helper: BaseViewHolder, item: MeShareEffectUser?) {
        // adapterPosition is zero-based, so the first row shows 1. A null user or nick is turned
        // into the text "null" by toString.
        helper?.setText(R.id.tv_position, (helper.adapterPosition + 1).toString())
            ?.setText(R.id.tv_name, item?.user?.nick.toString())
            ?.setText(R.id.tv_time, "${TimeUtils.getTime((item?.created_at ?: 0) * 1000, TimeUtils.DEFAULT_DATE_FORMAT5)}创建")
            ?.setText(R.id.tv_result_desc, if (item?.commission == true) "已产生收益" else "未产生收益")
            ?.apply {
                val rootView = helper.getView(R.id.container) as ConstraintLayout
                // alternate row backgrounds
                if (this.adapterPosition % 2 == 0) {
                    rootView.setBackgroundColor(mContext?.resources?.getColor(R.color.gray_ge_bg2) ?: 0)
                } else {
                    rootView.setBackgroundColor(mContext?.resources?.getColor(R.color.oqs_color_white) ?: 0)
                }
            }
    }
}
