/*
 * Binds each Raffle into an item_raffle card for a BaseQuickAdapter list. convert fills in the
 * title and a progress bar with its caption, chosen by raffle type, then an action label chosen by
 * status and joined state. It then loads the image, which opens the raffle detail screen when
 * tapped. When applyLayoutParams is set, it also resizes the card and sets its margins by list
 * position. Because cards are recycled, each branch resets the fields it owns.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Raffle
import cc.topop.sellevan.bean.responsebean.RaffleState
import cc.topop.sellevan.bean.responsebean.RaffleType
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MachineReffleAdapter: BaseQuickAdapter<Raffle, BaseViewHolder>(R.layout.item_raffle) {

    /**
     * Log tag, used by the time branch to print its start and draw times.
     */
    val TAG: String = MachineReffleAdapter::class.java.name

    /**
     * Defaults to true. When false, the card keeps the size and margins from its layout.
     */
    var applyLayoutParams: Boolean = true

    override fun convert(helper: BaseViewHolder?, item: Raffle?) {
        if(helper == null || item == null) return
        
        helper.setText(R.id.tv_title, item.title)

        val currentTime = System.currentTimeMillis()
        // created_at and start_time are read as seconds and turned into milliseconds, with null
        // becoming 0. The time progress runs from created_at up to start_time.
        val startTime = (item.created_at ?: 0L) * 1000
        val endTime = (item.start_time ?: 0L) * 1000

        val rx = helper.getView<ProgressBar>(R.id.pb_progressBar)
        when(item.type){
            RaffleType.TYPE_OPEN_WITH_PEOPLE.type -> {
                // People mode fills the bar by headcount. For example, max 10 and total 7 gives
                // progress 7 and the text 还剩3名额.
                rx.max = item.max_people ?: 0
                rx.progress = item.total_people ?: 0

                helper.setText(R.id.tv_progress_des,"还剩${(item.max_people
                    ?: 0) - (item.total_people ?: 0)}名额")
            }

            RaffleType.TYPE_OPEN_WITH_TIME.type -> {
                rx.max = 30             // 总刻度
                // Elapsed time is scaled onto 30 ticks. Example: start 0, end 100000 ms, now 50000
                // ms gives 15. If end equals start, it is the full 30.
                rx.progress = if (endTime == startTime) 30
                else ((currentTime - startTime) * 30 / (endTime - startTime)).toInt() // 等比例映射

                // ProgressBar clamps the scaled value to 0..30, so a draw time already passed
                // shows a full bar.
                TLog.d(TAG,"开始时间 =${TimeUtils.getTime(startTime)},开奖时间=${TimeUtils.getTime(endTime)}")
                // Caption is the TimeUtils distance from now to the draw time.
                helper.setText(R.id.tv_progress_des,"还剩${TimeUtils.getDistanceDays(currentTime,endTime)}开奖")
            }
        }

        // All three views get the same setGone call for every item, whatever its type or status.
        helper.setGone(R.id.tv_go_target, true)
        helper.setGone(R.id.tv_progress_des, true)
        helper.setGone(R.id.pb_progressBar, true)

        // The raffle counts as drawn when its status is STATE_FINISH or when the countdown text is
        // exactly 0秒. In that case the caption set above is overwritten with 已开奖.
        if(item.status == RaffleState.STATE_FINISH.state || TimeUtils.getDistanceDays(currentTime,endTime) == "0秒"){
            helper.setText(R.id.tv_go_target,"查看名单")
            helper.setText(R.id.tv_progress_des,"已开奖")
        }else{
            // A null joined value counts as not joined.
            if(item.joined == true){
                helper.setText(R.id.tv_go_target,"已参与")
            }else{
                helper.setText(R.id.tv_go_target,"立即参与")
            }
        }

        // 加载图片
        helper.getView<ImageView>(R.id.iv_image).let {
           // With no image URL, the picture and click handler of a recycled card are cleared.
           item.image?.let { image ->
               LoadImageUtils.loadImage(it!!, image)
               // The click reads the item captured at bind time, so it opens that item's detail.
               it.setOnClickListener{
                   openRaffleDetail(item,it)
                }
            } ?: run {
               it?.setImageDrawable(null)
               it?.setOnClickListener(null)
           }
        }

        if(applyLayoutParams){// 动态调整宽高和间距
            val rootView = helper.getView<ConstraintLayout>(R.id.container)
            rootView?.layoutParams?.apply {
                this?.let {
                    if (it is RecyclerView.LayoutParams) {
                        it.width = mContext.resources.getDimension(R.dimen.px_240).toInt()
                        it.height = mContext.resources.getDimension(R.dimen.px_120).toInt()

                        // The right margin is reset first so a recycled last-item card does not
                        // keep its extra margin. In a one-item list, position 0 takes the first
                        // branch and gets no right margin.
                        it.rightMargin = 0
                        if (helper.adapterPosition == 0) {
                            it.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                        } else if (helper.adapterPosition == mData.size - 1) {
                            it.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_small).toInt()
                            it.rightMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                        } else {
                            it.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_small).toInt()
                        }
                        // The edited params are assigned back so the view picks up the new size
                        // and margins.
                        helper.getView<ConstraintLayout>(R.id.container)?.layoutParams = it
                    }
                }
            }
        }
    }

    private fun openRaffleDetail(item: Raffle,view: View) {
        // The id is narrowed to Int before the detail screen is opened.
        DIntent.showRaffleDetailActivity(mContext,item.id.toInt(),true)
    }
}
