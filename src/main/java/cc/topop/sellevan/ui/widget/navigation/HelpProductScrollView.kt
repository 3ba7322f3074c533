/*
 * Renders a horizontally scrolling row of assist treasure boxes, with a progress bar and tip
 * marker that show how far the current assist score has reached along the row. The constructor
 * inflates one layout and keeps references to its row container, score label, progress bar and tip
 * image. Each setData call clears and rebuilds the box views, works out a pixel offset and
 * percentage for the score, re-attaches the inflated layout, and scrolls toward the offset after
 * layout. Taps on a box icon go to mBoxItemListener.
 */
package cc.topop.sellevan.ui.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AssistBoxStatus
import cc.topop.sellevan.bean.responsebean.AssistBox
import cc.topop.sellevan.bean.responsebean.RaffleAssist
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog

class HelpProductScrollView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

    val TAG = HelpProductScrollView::class.java.name
    lateinit var mConstraintLayout: ConstraintLayout
    lateinit var mLinearLayout: LinearLayout
    lateinit var mTvAssistValue: TextView
    lateinit var mPbProgressBar: ProgressBar
    lateinit var mIvTip: ImageView

    /**
     * Receives the box index, the box and the whole RaffleAssist when a box icon is tapped; taps
     * do nothing while it is null.
     */
    var mBoxItemListener : BoxItemListener? = null

    init {
        isFillViewport = true
        setWillNotDraw(false)
        // Inflated without attaching; setData adds it as the only child, after removeAllViews has
        // detached any earlier copy, since a view that still has a parent cannot be added again.
        mConstraintLayout = LayoutInflater.from(context).inflate(R.layout.item_help_product_list, this,false) as ConstraintLayout
        mLinearLayout = mConstraintLayout.findViewById(R.id.egg_guest_layout)!!
        mTvAssistValue = mConstraintLayout.findViewById(R.id.tv_help_value)!!
        mPbProgressBar = mConstraintLayout.findViewById(R.id.pb_progressBar)!!
        mIvTip = mConstraintLayout.findViewById(R.id.iv_tip)!!
    }


    fun setData(mRaffleAssist: RaffleAssist) {
        runCatching {
            val itemIntervalW = resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            // Sizes items so four columns fit the screen after reserving seven intervals. For
            // example, a 1080 px screen and a 20 px interval give (1080 - 140) / 4 = 235 px per
            // box.
            val itemLayoutWidth = (DensityUtil.getScreenW(context) - (itemIntervalW * 7)) / 4
            val boxCount = mRaffleAssist.assist_boxs?.size ?: 0
            val assistScore = mRaffleAssist.assist_score ?: 0
            removeAllViews()
            mLinearLayout.removeAllViews()
            var byUserBoxIndex = -1
            var maxBoxAssist: AssistBox? = null
            // Thresholds are compared in list order. byUserBoxIndex ends at the last box whose
            // assist is at or below the score, so with ascending thresholds it is the highest box
            // reached. A null threshold counts as 0 and so always counts as reached.
            mRaffleAssist.assist_boxs?.forEachIndexed { index, assistBox ->
                if (index == mRaffleAssist.assist_boxs!!.size - 1) {
                    // maxBoxAssist is only written to the log.
                    maxBoxAssist = assistBox
                }
                if(assistBox.assist?: 0 <= assistScore){
                    byUserBoxIndex = index
                }
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_assist_treasure_box, mLinearLayout, false)
                val boxContainer = inflate.findViewById<ConstraintLayout>(R.id.cl_box_container)!!
                val layoutParams = boxContainer.layoutParams as LinearLayout.LayoutParams
                // Only the first box gets a left margin, so the row starts with one interval and
                // there is exactly one interval between neighbours.
                if (index == 0) {
                    layoutParams.leftMargin = itemIntervalW
                    layoutParams.rightMargin = itemIntervalW
                } else {
                    layoutParams.rightMargin = itemIntervalW
                }
                layoutParams.width = itemLayoutWidth
                boxContainer.layoutParams = layoutParams
                val tvAssistValue = inflate.findViewById<TextView>(R.id.tv_assist_value)!!
                val tvStatus = inflate.findViewById<TextView>(R.id.tv_status)
                val ivIcon = inflate.findViewById<ImageView>(R.id.iv_box)
                tvAssistValue.text = assistBox.assist.toString()
                TLog.d(TAG, assistBox.assist.toString())
                TLog.d(TAG, "maxBoxAssist =$maxBoxAssist")
                // Defaults to the opened icon and status text; statuses not listed below keep
                // these defaults.
                var iconId = R.mipmap.gacha_icon_help_treasure_box_open
                var statusStr = "已开启"
                when (AssistBoxStatus.build(assistBox.status)) {
                    AssistBoxStatus.STATUS_WAITING_LOCK -> {
                        iconId = R.mipmap.gacha_icon_help_treasure_box_close
                        statusStr = "待解锁"
                    }
                    AssistBoxStatus.STATUS_ALREADY_OPEN -> {
                    }
                    AssistBoxStatus.STATUS_BE_READY -> {
                        iconId = R.mipmap.gacha_icon_help_treasure_box_close
                        statusStr = "点击开启"
                    }
                    else -> {
                    }
                }
                ivIcon?.let {
                    ivIcon.setOnClickListener {
                        mBoxItemListener?.onItemBoxClick(index,assistBox,mRaffleAssist)
                    }
                    LoadImageUtils.loadImage(it, iconId)
                }
                tvStatus?.let {
                    tvStatus.setText(statusStr)
                }
                mLinearLayout.addView(inflate)
            }
            TLog.d(TAG, "progress bar width = ${mPbProgressBar.width}")
            val lastBoxIndex = boxCount - 1
            // Spans from the left edge of the first box to the right edge of the last one, so
            // outer margins are excluded. With 3 boxes of 235 px and a 20 px gap this is 745 px.
            val itemWidthTotal = boxCount * itemLayoutWidth + (boxCount - 1) * itemIntervalW
            //distances px
            var distances = 0
            val progress = if (byUserBoxIndex> -1) {
                if(byUserBoxIndex >= lastBoxIndex){
                    // Once the last box is reached, the marker sits at the centre of the last box
                    // and the bar shows full.
                    distances = itemWidthTotal - itemLayoutWidth / 2
                    100
                }else {
                    val nextBoxIndex = byUserBoxIndex + 1
                    val currentBoxAssist = mRaffleAssist.assist_boxs?.get(byUserBoxIndex)
                    val nextBoxAssist = mRaffleAssist.assist_boxs?.get(nextBoxIndex)
                    if(nextBoxIndex < boxCount){
                        // Interpolates linearly between the centres of the reached box and the
                        // next box. With thresholds 10 and 20, a score of 15, 235 px boxes and 20
                        // px gaps, this is 117 + 0 + 5 * 255 / 10 = 244 px, and progress is 244 *
                        // 100 / 745 = 32.
                        distances = itemLayoutWidth / 2 + (itemLayoutWidth + itemIntervalW)* byUserBoxIndex + ((assistScore- (currentBoxAssist?.assist ?: 0))*(itemLayoutWidth + itemIntervalW) / ((nextBoxAssist?.assist ?: 0) - (currentBoxAssist?.assist ?: 0)))
                        distances * 100 / itemWidthTotal
                    }else{
                        0
                    }
                }
            } else {
                if(boxCount > 0){
                    mRaffleAssist.assist_boxs?.get(0)?.let {
                        // Before the first box is reached, the offset is the share of its
                        // half-width given by score / threshold. A score of 5 against 10 gives 117
                        // * 5 / 10 = 58 px.
                        distances = itemLayoutWidth / 2 * assistScore / (it.assist ?: 0)
                        distances * 100/ itemWidthTotal
                    }?:0
                } else {
                    0
                }
            }
            TLog.d(TAG, "progress.  =$progress toWidthPiexl=$distances")
            TLog.d(TAG, "mPbProgressBar.width =${mPbProgressBar.measuredWidth}")
            TLog.d(TAG, "mLinearLayout.width =${mLinearLayout.measuredWidth}")
            mIvTip.apply {
                val cLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                val widthTip = resources.getDimension(R.dimen.dp_3).toInt()
                // Moves the tip left by dp_3 so it lines up with the offset, without going below a
                // zero margin.
                val layoutTipMargin = if(distances < widthTip) 0 else distances - widthTip
                cLayoutParams.leftMargin = layoutTipMargin
                layoutParams = cLayoutParams
            }
            mTvAssistValue.text = "$assistScore"
            // Forces the bar to exactly the width of the box row and a height of dp_10, so
            // percentages map onto box positions.
            mPbProgressBar.measure(View.MeasureSpec.makeMeasureSpec(itemWidthTotal, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(resources.getDimension(R.dimen.dp_10).toInt(), View.MeasureSpec.EXACTLY))
            addView(mConstraintLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            TLog.d(TAG, "mPbProgressBar.width =${mPbProgressBar.measuredWidth}")
            TLog.d(TAG, "mLinearLayout.width =${mLinearLayout.measuredHeight}")
            TLog.d(TAG, "mLinearLayout.width =${measuredWidth}")
            // Progress is a percentage; the max of 100 matches how it was computed above.
            mPbProgressBar.progress = progress
            mPbProgressBar.max = 100
            // Posting the scroll runs it after the current pass, once the re-added layout has been
            // measured and the scroll range exists.
            this.post {
                // Subtracts two intervals and one and a half box widths, which places the score
                // point about two columns in from the left edge.
                smoothScrollTo(distances - (itemIntervalW * 2 + itemLayoutWidth * 2 - itemLayoutWidth / 2), 0)
            }
        }.onFailure {
            // Any exception in the block is caught here and only logged. Views already removed or
            // added before the failure stay as they were.
            TLog.e("error","需要异常上报")
        }
    }

}
