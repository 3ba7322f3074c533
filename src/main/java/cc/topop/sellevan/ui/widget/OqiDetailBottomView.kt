/*
 * Bottom bar of draw buttons: up to four image buttons, each showing a draw-count icon, report a
 * lottery type to mOnItemClickListener when tapped. setYiFanType decides which buttons are
 * enabled, which icon they show and which count string sits in their tag. The click handler later
 * turns that tag into an OqiDetailLotteryType. setAllTips stores the session counts, shows or
 * hides the unlock hint and sets isUnStart, which blocks every click with a tip while true.
 */
package cc.topop.sellevan.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqiDetailLotteryType
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.databinding.OqiDetailBottomViewBinding

class OqiDetailBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OqiDetailBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
    var mOnItemClickListener: ((OqiDetailLotteryType) -> Unit)? = null
    var mTotalCount = 0 //本场抽奖次数
    var mCurCount = 0 //当前用户已抽奖次数
    var isUnStart = false
    /**
     * Fixed order of the four buttons; setYiFanType assigns counts to them by this index.
     */
    var buttonImgs = ArrayList<ImageView>()
    /**
     * Maps a draw count to its icon; lookups use a default of -1, and a count without an entry
     * leaves its button disabled.
     */
    val imgRes = SparseIntArray()

    init {
        buttonImgs.add(binding.ivBuyOne)
        buttonImgs.add(binding.ivBuyFive)
        buttonImgs.add(binding.ivBuyTen)
        buttonImgs.add(binding.ivBuyAll)
        imgRes.put(0, R.mipmap.oqs_icon_lottery_all)
        imgRes.put(1, R.mipmap.oqs_icon_lottery_one)
        imgRes.put(3, R.mipmap.oqs_icon_lottery_three)
        imgRes.put(5, R.mipmap.oqs_icon_lottery_five)
        imgRes.put(10, R.mipmap.oqs_icon_lottery_ten)
        imgRes.put(20, R.mipmap.oqs_icon_lottery_20)
        imgRes.put(50, R.mipmap.oqs_icon_lottery_50)
        buttonImgs.forEach {
            // The tag is read at click time, so the handler follows whatever setYiFanType last
            // wrote into it.
            it.setOnClickListener { v ->
                if (isUnStart) {
                    context.showTipsPop("抽奖尚未开始")
                    return@setOnClickListener
                }
                // v.tag is compared against string literals; any other value, including null or
                // "0", falls through to TYPE_ALL.
                val tag = v.tag
                mOnItemClickListener?.invoke(
                        when {
                            tag == "1" -> {
                                OqiDetailLotteryType.TYPE_1
                            }
                            tag == "3" -> {
                                OqiDetailLotteryType.TYPE_3
                            }
                            tag == "5" -> {
                                OqiDetailLotteryType.TYPE_5
                            }
                            tag == "10" -> {
                                OqiDetailLotteryType.TYPE_10
                            }
                            tag == "20" -> {
                                OqiDetailLotteryType.TYPE_20
                            }
                            tag=="50"->{
                                OqiDetailLotteryType.TYPE_50
                            }
                            else -> {
                                OqiDetailLotteryType.TYPE_ALL
                            }
                        }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAllTips(totalCount: Int, curCount: Int, doNotStart: Boolean) {
        mTotalCount = totalCount
        mCurCount = curCount
        isUnStart = doNotStart
        // The hint is gone when totalCount is 0 or less, and its text is then left as it was. For
        // example, totalCount 30 builds the sentence with "30次" passed to the builder together
        // with the orange colour.
        binding.alltipsText.visibleOrGone(mTotalCount > 0)
        if (totalCount > 0) {
            val allStr = "${totalCount}次"
            binding.alltipsText.text =
                    GachaSpannableStringBuilder("本场累计抽赏次数达到 ${allStr} 可解锁").setSpanAllIndexForColorSpan(
                            Color.parseColor("#FCA043"), allStr
                    ).build()
        }
    }

    //奕氛类型
    fun setYiFanType(
            srcTypes: List<Int>,
            isInit: Boolean = true
    ) {
        val types = srcTypes.toArrayList()
        // Every call first resets all buttons to the disabled default icon, so a count missing
        // from srcTypes does not keep an earlier enabled state.
        buttonImgs.forEach {
            it.isEnabled = false
            it.setImageResource(R.mipmap.oqs_icon_lottery_def)
        }
        // A leading 0 means draw-all: it is removed from the list and given to the button whose
        // tag is already "0", found by tag rather than by position.
        if (types.getOrNull(0) == 0) {
            types.removeAt(0)
            buttonImgs.find { it.tag == "0" }?.apply {
                isEnabled = true
                imageAlpha = 255
                setImageResource(imgRes[0, -1])
            }
        }
        // The remaining counts go to buttons by position, and entries past the fourth are dropped.
        // For example, [0,1,5,10] enables the "0" button, then buttons 0..2 get tags "1", "5" and
        // "10". A count with no icon, such as 7, leaves its button disabled with its old tag.
        types.forEachIndexed { index, count ->
            if (index < buttonImgs.size) {
                val view = buttonImgs[index]
                val resRes = imgRes[count, -1]
                if (resRes != -1) {
                    view.setImageResource(resRes)
                    view.tag = count.toString()
                    view.isEnabled = true
                    view.imageAlpha = 255
                }
            }
        }
    }

}
