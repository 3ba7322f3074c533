/*
 * Inflates a panel that shows a price-cut in progress: struck-out original price, floor price, a
 * two-column grid of helpers, the total cut so far, and a DiscountProgressBar with a label and
 * cursor placed over it. bindDiscount does all the binding from a price and a Discount's max, now
 * and history. The label and cursor positions depend on the bar's measured width and cursor
 * position, so bindDiscount places them in a post callback. The help button only forwards clicks
 * to mHelpDiscountListener, and does nothing when that listener is null.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.Discount
import cc.topop.sellevan.bean.local.DiscountRankUser
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.ui.playegg.view.adapter.DiscountRankAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.ui.playegg.view.widget.HelpDiscountListener

class HelperDiscountProgress(context: Context,set: AttributeSet?): FrameLayout(context,set) {

    var mHelpDiscountListener: HelpDiscountListener? = null

    private val viewCache = mutableMapOf<Int,View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_helper_discount_progress, this)

        findCachedView(R.id.tv_commit_to_get_other_help)?.apply {
            this.setOnClickListener {
                // 点击继续多人砍价
                mHelpDiscountListener?.let { it.onHelpClick() }
            }
        }

        (findCachedView(R.id.rv_discount_rank) as RecyclerView).apply {
            // Helpers are laid out two per row, with white dividers whose size comes from the
            // dp_18 dimension.
            this.layoutManager = GridLayoutManager(context,2)
            this.addItemDecoration(GridItemDecoration.Builder(context)
                .color(resources.getColor(R.color.white))
                .size(resources.getDimension(R.dimen.dp_18).toInt())
                .setHead(false)
                .setDrawFirstTopLine(false)
                .setHor(true)
                .build()
            )
        }
    }

    fun bindDiscount(price:Int,discount: Discount) {
        val max = discount.max
        val currentPrice = if(discount.max == 0) {
            discount.now
        } else {
            if(discount.now == discount.max) discount.now else discount.now%discount.max
        }

        // 原价
        (findCachedView(R.id.tv_normal_pre_price) as TextView).apply {
            this.text =  resources.getString(R.string.gacha_money_label) +  ConvertUtil.convertPrice(price)
            // Assigning flags replaces the paint's existing flags, leaving only strike-through and
            // anti-alias.
            this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // 底价
        val finPrice = (price - max).let { if(it > 0) it else 0 }
        // finPrice is the price minus the max cut, floored at zero: 1000 with a max of 300 gives
        // 700, and a max of 1200 gives 0.
        val tmpCurrentPrice = resources.getString(R.string.gacha_money_label) +  ConvertUtil.convertPrice(finPrice)
        val finalStr = "底价:" + tmpCurrentPrice
        (findCachedView(R.id.tv_lasted_price) as TextView).apply {
            val spannable = SpannableStringBuilder(finalStr)
            kotlin.runCatching {
                val startIndex = finalStr.indexOf(tmpCurrentPrice)
                val endIndex = tmpCurrentPrice.length + startIndex
                // Only the price part is styled; the floor label keeps the view's default look.
                spannable.setSpan(TextAppearanceSpan(context,R.style.DiscountHelpPrice), startIndex,endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.text = spannable
        }

        // 好友
        (findCachedView(R.id.rv_discount_rank) as RecyclerView).apply {
            // Each bind creates a new adapter, replacing any list from an earlier bind.
            val adapter:BaseQuickAdapter<DiscountRankUser,BaseViewHolder> = DiscountRankAdapter()
            adapter.setNewData(discount.history)
            this.adapter = adapter
        }

        // 多少位好友和价格
        (findCachedView(R.id.tv_discount_people_and_price) as TextView?)?.apply {
            // The helper count is the size of the history list, or 0 when the history is null.
            this.text = resources.getString(R.string.has_x_people_joined_discount_x_price,
                (discount.history?.size ?: 0),ConvertUtil.convertPrice(discount.now))
        }

        findCachedView(R.id.tv_progress_desc)?.apply {
            (this as TextView).apply {
                this.text = "已砍" + ConvertUtil.convertPrice(discount.now) + "元"
            }
        }

        findCachedView(R.id.tv_progress_desc)?.apply {
            // The label gets a rounded dark green background in the same colour as the bar's fill
            // and cursor.
            this.background = SimpleDrawable().setCornerRadius(resources.getDimension(R.dimen.gacha_redius_small))
                .setSolid(resources.getColor(R.color.gacha_color_green_dark))
                .build()

        }

        (findCachedView(R.id.pb_progressBar) as DiscountProgressBar).apply bar@{
            // Percentage cut so far; a max of 0 shows no progress.
            this.setData(if(discount.max == 0) 0 else discount.now * 100 / discount.max)
            // Posting waits until the view hierarchy has run its pending layout, so the bar's and
            // views' measured widths hold real values.
            this.post {
                (findCachedView(R.id.tv_progress_desc) as TextView).apply desc@{
                    (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The label is centred on the cursor but kept within the bar. With a 300
                        // bar and an 80 label, a cursor at 280 gives 220, a cursor at 20 gives 0,
                        // and a cursor at 150 gives 110.
                        this.leftMargin = if(this@bar.getCursorCenterX().toInt() + this@desc.measuredWidth / 2 > this@bar.measuredWidth) {
                            this@bar.measuredWidth - this@desc.measuredWidth
                        } else if(this@bar.getCursorCenterX().toInt() < this@desc.measuredWidth / 2) {
                            0
                        } else {
                            this@bar.getCursorCenterX().toInt() - this@desc.measuredWidth / 2
                        }
                        this@desc.layoutParams = this
                    }
                }

                (findCachedView(R.id.tv_progress_cursor) as TextView).apply cursor@{
                    (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The cursor view is centred on the cursor with no clamping, so near the
                        // left edge its margin can be negative.
                        this.leftMargin = this@bar.getCursorCenterX().toInt() - this@cursor.measuredWidth / 2
                        this@cursor.layoutParams = this
                    }
                }
            }
        }

    }

    /**
     * Looks in the cache first, falls back to findViewById, and caches only non-null results.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
