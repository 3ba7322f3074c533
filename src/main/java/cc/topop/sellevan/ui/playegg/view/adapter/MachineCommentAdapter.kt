/*
 * Binds machine comment rows: the round avatar, nickname, formatted time, content and like count.
 * The like icon is picked from is_like. Clicks on the like icon, the like count and the more
 * button go through BaseQuickAdapter's item-child click listener. A missing time or like count
 * falls back to 0.
 */
package cc.topop.sellevan.ui.playegg.view.adapter

import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MachineComment
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date

class MachineCommentAdapter : BaseQuickAdapter<MachineComment, BaseViewHolder>(R.layout.item_machine_comment) {

    override fun convert(holder: BaseViewHolder?, comment: MachineComment?) {
        holder?.apply {
            this.getView<ImageView>(R.id.iv_avatar)?.apply {
                LoadImageUtils.loadCircleImage(this, comment?.user?.image)
            }
            // create_at is read as seconds and multiplied by 1000 for the millisecond-based
            // formatter. A null value becomes time 0.
            setText(R.id.tv_nick, comment?.user?.nickname)?.setText(R.id.tv_time, formatCommentTime((comment?.create_at?:0L)*1000))
                    ?.setText(R.id.tv_description, comment?.content)
                    ?.setText(R.id.tv_danmu_like, (comment?.likes_count ?: 0).toString())
                    ?.setImageResource(R.id.iv_danmu_like, getLikeButtonIcon(comment?.is_like == true))
                    ?.addOnClickListener(R.id.iv_danmu_like)?.addOnClickListener(R.id.tv_danmu_like)
                    ?.addOnClickListener(R.id.iv_nav_more)
        }
    }



    private fun getLikeButtonIcon(isLiked: Boolean): Int {
        return if (isLiked) {
            R.mipmap.gacha_like_button_selected
        } else {
            R.mipmap.gacha_like_button_unselected
        }
    }

    /**
     * Picks the format by how old the time is. Inside the current year, it shows only HH:mm when
     * isToday4Num accepts the time with offset 0, and month and day otherwise. Times from other
     * years show the year, date and clock.
     */
    private fun formatCommentTime(time:Long):String{
        return if (TimeUtils.isThisYear(time)){
            if (TimeUtils.isToday4Num(Date(time), 0)){
                TimeUtils.dtFormat(Date(time),"HH:mm")
            }else{
                TimeUtils.dtFormat(Date(time),"MM月dd日")
            }
        }else{
            TimeUtils.dtFormat(Date(time),"yyyy年MM月dd日 HH:mm")
        }
    }

}
