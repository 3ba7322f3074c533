/*
 * Custom FrameLayout that inflates its own child layout and fills a row of count views from a
 * Count, giving each view a number, a unit and a label. The discount view is hidden at the end of
 * every setData call.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Count
import kotlinx.android.synthetic.main.item_mine_info_data.view.*

class MineInfoData : FrameLayout {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated children here, so the cv_ synthetic
        // properties used in setData resolve to them.
        LayoutInflater.from(context).inflate(R.layout.item_mine_info_data, this)
    }

    fun setData(count: Count) {
        // A null field skips its view, which then keeps whatever it showed before.
        count.gacha?.let { cv_machine?.setData(it.toInt().toString(), "次", "扭蛋") }
        count.collect?.let { cv_gather?.setData(it.toInt().toString(), "套", "集齐") }
        count.danmu?.let { cv_comment?.setData(it.toInt().toString(), "条", "弹幕") }
        count.helper?.let { cv_helper?.setData(it.toInt().toString(), "元", "砍价") }
        // 优惠券抵扣：设置数据后隐藏
        count.discount?.let { cv_discount?.setData(it.toInt().toString(), "元", "优惠券抵扣") }
        // This runs whether or not discount was null, so the discount view stays hidden after
        // every setData.
        cv_discount.visibility = View.GONE
    }
}
