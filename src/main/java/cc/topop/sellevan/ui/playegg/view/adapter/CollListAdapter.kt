/*
 * Binds one row of the egg collection leaderboard for each CollectsEntity. The avatar, nickname
 * and time come from the item, and the rank badge depends on the row's position after header rows
 * are skipped. The top three rows get crown images with empty text, and later rows show their
 * number. VIP users get an avatar border, a backdrop and a red nickname. Every branch sets both
 * states because BaseQuickAdapter reuses holders.
 */
package cc.topop.sellevan.ui.playegg.view.adapter

import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CollListResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 抽蛋收藏排行榜adapter
 */
class CollListAdapter:BaseQuickAdapter<CollListResponseBean.CollectsEntity,BaseViewHolder>(R.layout.item_coll_list_layout){

    override fun convert(helper: BaseViewHolder, item: CollListResponseBean.CollectsEntity) {
        LoadImageUtils.loadCircleImage(helper.getView<ImageView>(R.id.iv_avatar),item.user?.image)
        TLog.d("collect","image->${item.user?.image}")
        // update_at is multiplied by 1000, so it is read as seconds and formatted as milliseconds.
        // A null nickname shows as an empty string here.
        helper.setText(R.id.tv_user_name,item.user?.nickname?:"").setText(R.id.tv_time, TimeUtils.getTime(item.update_at*1000))
        // Header rows are subtracted so the first data row is index 0. For example, with one
        // header, layoutPosition 1 gives 0 and the first-place crown.
        when(helper.layoutPosition.minus(headerLayoutCount)){
            0->{
                helper.getView<TextView>(R.id.tv_rank_crown)?.apply {
                    text = ""
                    this.background = mContext.resources.getDrawable(R.mipmap.gacha_icon_collect_rank_first)
                }
            }
            1->{
                helper.getView<TextView>(R.id.tv_rank_crown)?.apply {
                    text = ""
                    this.background = mContext.resources.getDrawable(R.mipmap.gacha_icon_collect_rank_second)
                }
            }
            2->{
                helper.getView<TextView>(R.id.tv_rank_crown)?.apply {
                    text = ""
                    this.background = mContext.resources.getDrawable(R.mipmap.gacha_icon_collect_rank_third)
                }
            }
            else->{
                helper.getView<TextView>(R.id.tv_rank_crown)?.apply {
                    // The shown rank is the zero-based index plus one, so index 3 shows "4". The
                    // background is cleared so a crown from a reused holder does not stay.
                    text = (helper.layoutPosition.minus(headerLayoutCount)+1).toString()
                    this.background=null
                }
            }
        }

        helper.getView<TextView>(R.id.tv_user_name)?.text = item.user?.nickname
        if (item.user?.is_vip == true){
            helper.setVisible(R.id.iv_user_avatar_border,true)
            helper.setVisible(R.id.v_avatar_bg,true)
            helper.setTextColor(R.id.tv_user_name,mContext.resources.getColor(R.color.oqs_color_red))
        }else{
            helper.setVisible(R.id.iv_user_avatar_border,false)
            helper.setVisible(R.id.v_avatar_bg,false)
            helper.setTextColor(R.id.tv_user_name,mContext.resources.getColor(R.color.gacha_color_font_dark))
        }
    }

}
