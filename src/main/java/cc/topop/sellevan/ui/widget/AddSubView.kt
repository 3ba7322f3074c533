/*
 * A quantity stepper: an editable count between a minus and a plus button, plus a max button,
 * keeps the count between mMinValue and mMaxLimit and reports it to mCountListener. setDataNum
 * derives mMaxLimit from the purchase limit, amount bought, stock and totals. Clicks and typed
 * text are both clamped in the text watcher, which also refreshes the buttons' selected state and
 * shows toasts when a step is refused. Until setDataNum runs, mMaxLimit is 0, so plus refuses
 * every step and typed text falls back to the minimum. A soft-keyboard listener registered in init
 * writes 1 into an empty field and is removed on detach.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.KeyBoardUtils
import cc.topop.sellevan.common.utils.ToastUtils

class AddSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mTvCount: EditText
    private lateinit var mSubView: TextView
    private lateinit var mAddView: TextView
    private lateinit var tvMax: TextView
    private var mMinValue = 1//最小值
    /**
     * Upper bound for the count, set only by setDataNum; zero or below means nothing can be
     * chosen.
     */
    private var mMaxLimit = 0
    private var mLimit = 0 //限购数量
    private var mStock = 0 //剩余库存
    private var mBought = 0 //已经购买的数量
    private var mBuyCount = 1// 实际购买的数量
    /**
     * The max button writes this value into the field, where the text watcher clamps it like typed
     * input.
     */
    private var userMaxCount = 0//当前用户限量的最大值

    //=====================--文字
    private var mMaxTips = "购买数量不可超出剩余数量"
    private var mMinTips = "购买数量不可小于1"
    private var mLimitTips = "购买数量不可超出限购数量"
    private var mTotalBuy = 0
    /**
     * Shown by showMaxTips when mTotalBuy is positive and there is no limit; it stays empty unless
     * setTipsText supplies totalTip.
     */
    private var mTotalTips = ""
    private var mMaxTips2 = "已是当前可合成最大数量"

    /**
     * Bound to whichever activity is current when this view is constructed.
     */
    private val mKeyBoardUtil = KeyBoardUtils(AppActivityManager.currentActivity())
    var mCountListener : OnBuyCountChangeListener?= null

    private val mKeyBoardListener: KeyBoardUtils.OnSoftKeyboardStateChangedListener =
        KeyBoardUtils.OnSoftKeyboardStateChangedListener { isShow, height ->
            if (!isShow) {// 隐藏键盘
                val cur = mTvCount.text.toString()
                if (cur.isBlank()) {
                    mBuyCount = 1
                    // This setText re-enters the text watcher, which raises the 1 to mMinValue if
                    // the minimum is higher.
                    mTvCount.setText("1")
                    mTvCount.setSelection(1)
                }
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.add_sub_view, this, true)
        mTvCount = findViewById(R.id.tv_count)!!
        mSubView = findViewById(R.id.tv_sub)!!
        mAddView = findViewById(R.id.tv_add)!!
        tvMax = findViewById(R.id.tvMax)!!
        // With mBuyCount 1 and mMaxLimit 0, neither button starts out selected.
        setButtonStatus()
        mSubView.setOnClickListener {
            if (mBuyCount - 1 >= mMinValue) {
                mBuyCount--
                mTvCount.setText(mBuyCount.toString())
                mTvCount.setSelection(mTvCount.text.toString().length)
                // The setText above already ran the text watcher, which reported this count, so
                // the listener gets it twice. The wrapper from setMOnAddSubListener ignores the
                // repeat.
                mCountListener?.change(mBuyCount)
            } else {
                ToastUtils.showShortToast(mMinTips)
            }
            setButtonStatus()
        }
        mAddView.setOnClickListener {
            if (mBuyCount + 1 <= mMaxLimit) {
                mBuyCount++
                mTvCount.setText(mBuyCount.toString())
                mTvCount.setSelection(mTvCount.text.toString().length)
                mCountListener?.change(mBuyCount)
            } else {
                showMaxTips()
            }
            setButtonStatus()
        }
        mTvCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val curStr = mTvCount.text.toString()
                when {
                    // This covers "0" and also "05". The reset does not touch mBuyCount; the
                    // nested watcher call for "1" does the clamping.
                    curStr.startsWith("0") -> {
                        mTvCount.setText("1")
                        mTvCount.setSelection(1)
                    }
                    // When nothing can be bought, any text other than the minimum is forced back
                    // to the minimum. mBuyCount is left untouched on this path.
                    mMaxLimit <= 0 -> {
                        if (curStr != mMinValue.toString()) {
                            mTvCount.setText(mMinValue.toString())
                            mTvCount.setSelection(1)
                            showMaxTips()
                        }
                    }
                    else -> {
                        // A number too large for Int makes toInt throw. The empty catch then
                        // leaves the text, mBuyCount and the buttons unchanged.
                        try {

                            // A blank field counts as 1 but is not rewritten, so it can stay empty
                            // until the keyboard hides.
                            val curCount = if (curStr.isBlank()) 1 else curStr.toInt()
                            when {
                                curCount < mMinValue -> {
                                    mBuyCount = mMinValue
                                    mTvCount.setText(mMinValue.toString())
                                    mTvCount.setSelection(1)
                                    ToastUtils.showShortToast(mMinTips)
                                }
                                // Example: with mMaxLimit 5, typing 12 sets mBuyCount to 5,
                                // rewrites the field to "5" and puts the cursor after it.
                                curCount > mMaxLimit -> {
                                    mBuyCount = mMaxLimit
                                    mTvCount.setText(mBuyCount.toString())
                                    mTvCount.setSelection(mBuyCount.toString().length)
                                    showMaxTips()
                                }
                                else -> {
                                    mBuyCount = curCount
                                }
                            }
                            // This runs after the clamp branches too, whose nested setText has
                            // already reported the clamped value.
                            mCountListener?.change(mBuyCount)
                            setButtonStatus()
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        })
        tvMax.setOnClickListener {
            try {
                when {
                    // The field is still set to userMaxCount below, and the watcher then forces it
                    // back to the minimum because mMaxLimit is 0.
                    mMaxLimit == 0 && mLimit != 0 -> ToastUtils.showShortToast(mLimitTips)
                    // A second press while the field already shows userMaxCount gives mMaxTips2.
                    // Non-numeric text throws here and is ignored.
                    mTvCount.text.toString().toInt() == userMaxCount -> {
                        ToastUtils.showShortToast(mMaxTips2)
                    }
                }
            } catch (e: Throwable) {

            }
            // Passing through the watcher, a userMaxCount above mMaxLimit is cut down and a tip is
            // shown.
            mTvCount.setText(userMaxCount.toString())
        }
        mKeyBoardUtil.addSoftKeyboardChangedListener(mKeyBoardListener)
    }

    private fun setButtonStatus() {
        // Example: with min 1, max 5 and count 5, minus is selected and plus is not.
        mSubView.isSelected = mBuyCount > mMinValue
        mAddView.isSelected = mBuyCount < mMaxLimit
    }

    private fun showMaxTips() {
        when {
            // The order of branches matters. With mLimit 0, mMaxLimit 3 and mTotalBuy 10, this
            // shows mMaxTips. With mMaxLimit 10 and mTotalBuy 10, it falls to mTotalTips. Any
            // nonzero mLimit gives mLimitTips.
            mMaxLimit < mTotalBuy && mLimit == 0 -> {
                ToastUtils.showShortToast(mMaxTips)
            }
            mTotalBuy > 0 && mLimit == 0 -> ToastUtils.showShortToast(mTotalTips)

            mLimit != 0 -> ToastUtils.showShortToast(mLimitTips)

            else -> {
                ToastUtils.showShortToast(mMaxTips)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mKeyBoardUtil.removeSoftKeyboardChangedListener(mKeyBoardListener)
        mKeyBoardUtil.destory()
    }

    fun openMax(isVisibility: Boolean) {
        tvMax.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    fun setCurTotalCount(totalCount: Int?) {
        // A null value becomes 1. The watcher then clamps it against the bounds in effect at this
        // moment.
        mBuyCount = totalCount ?: 1
        mTvCount.setText(mBuyCount.toString())
    }

    /**
     * Examples: limit 0, stock 20, totalBuy 8, conflate gives 8; limit 0, stock 5 gives 5; limit
     * 10, bought 3, no conflate gives 7; limit 10 with conflate gives userMaxCount. The current
     * count and buttons are not re-checked here.
     */
    fun setDataNum(maxLimit: Int, bought: Int, stock: Int, totalBuy: Int = 0, userMaxCount: Int = 0,isConflate : Boolean = true) {
        mLimit = maxLimit
        mBought = bought
        mStock = stock
        mTotalBuy = totalBuy
        this.userMaxCount = userMaxCount
        mMaxLimit = if (maxLimit == 0) {
            mStock
        } else {
            if (isConflate) userMaxCount else mLimit- bought// 该商品剩余可购买数量
        }
        if(maxLimit == 0) {
            if (stock > totalBuy && isConflate) mMaxLimit = totalBuy
        }
    }

    fun setTipsText(minTip: String = "购买数量不可小于1", maxTip: String = "购买数量不可超出剩余数量"
                    , limitTip: String = "购买数量不可超出限购数量", totalTip: String = "",maxBtnTip : String = "已是当前可合成最大数量") {
        // Only later toasts use these texts; nothing is shown again now.
        mMinTips = minTip
        mMaxTips = maxTip
        mLimitTips = limitTip
        mTotalTips = totalTip
        mMaxTips2 = maxBtnTip
    }

    interface OnBuyCountChangeListener {
        fun change(count : Int)
    }

    /** Told after the count went up (onAdd) or down (onSub), by a step or by typing. */
    interface OnAddSubClickListener {
        fun onAdd()
        fun onSub()
    }

    /** Installs the add/sub listener as this view's count listener. */
    fun setMOnAddSubListener(listener: OnAddSubClickListener?) {
        mCountListener = listener?.let { addSubListener ->
            object : OnBuyCountChangeListener {
                // Starts from the count at install time, so the first report is compared with that
                // value.
                private var last = mBuyCount
                override fun change(count: Int) {
                    // Equal counts fire neither callback, so repeated reports of one value stay
                    // silent.
                    if (count > last) addSubListener.onAdd() else if (count < last) addSubListener.onSub()
                    last = count
                }
            }
        }
    }

    /** The count currently chosen. */
    val totalCount: Int
        get() = mBuyCount

    fun setMinLimitCount(min: Int) {
        mMinValue = min
        // The current count is not clamped to the new minimum; only the buttons' state is
        // refreshed.
        setButtonStatus()
    }

    /** The typed count when it lies within the bounds; otherwise shows the tip and returns -1. */
    fun checkNum(): Int {
        // Unlike the watcher, a blank field gives null here and is refused with the minimum tip.
        val cur = mTvCount.text.toString().toIntOrNull()
        return when {
            cur == null || cur < mMinValue -> {
                ToastUtils.showShortToast(mMinTips)
                -1
            }
            cur > mMaxLimit -> {
                showMaxTips()
                -1
            }
            else -> cur
        }
    }

    fun onKeyBoardShow() {
        // Callers invoke this; it is independent of the keyboard listener registered in init.
        mTvCount.isCursorVisible = true
    }

    /** Typing ended: hides the cursor and writes back 1 for an empty field. */
    fun onKeyBoardHide() {
        mTvCount.isCursorVisible = false
        // The stored listener is called directly, so the empty-field reset runs even without a
        // keyboard callback.
        mKeyBoardListener.onSoftKeyboardStateChanged(false, 0)
    }

}
