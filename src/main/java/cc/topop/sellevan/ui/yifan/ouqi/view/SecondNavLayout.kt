/*
 * Shows a list of tags as wrapping text chips, with at most one chip highlighted at a time.
 * setData rebuilds every chip from the list, or hides the layout when the list is null or empty.
 * Tapping a chip toggles its selection and reports the chip's tag, or null on deselect, to
 * mSecondNavTabClick. mSelectIndex holds the selected position and is shared by the initial
 * styling in setData and by every click handler.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.OuQiTag

import com.zhy.view.flowlayout.FlowLayout

import cc.topop.sellevan.ui.yifan.ouqi.view.OnSecondNavTabClickListener

/**
 * 二级导航标签布局
 */
class SecondNavLayout(context: Context, attributeSet: AttributeSet?) : FlowLayout(context, attributeSet) {
    /**
     * Receives the tapped tag, or null when the already selected chip is tapped again.
     */
    var mSecondNavTabClick: OnSecondNavTabClickListener? = null

    /**
     * 选中的下标，默认为-1
     */
    var mSelectIndex = -1

    /**
     * 默认间距
     */
    var mDefaultMargin = resources.getDimension(R.dimen.dp_6).toInt()

    /**
     * 上下间距
     */
    private var mVerticalMargin = resources.getDimension(R.dimen.dp_4).toInt()

    /**
     * Inflating with a null parent means no layout params come from the item layout, so setData
     * supplies its own when adding the view.
     */
    private fun getItemView(): TextView {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_ouqi_second_nav_item, null)
            .findViewById<TextView>(R.id.tv_name)
        return view!!
    }

    fun setData(mTabs: List<OuQiTag>?) {
        if (mTabs.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Clearing old chips keeps child index equal to list index, which the click handler relies
        // on when it calls getChildAt(mSelectIndex).
        removeAllViews()

        val size = mTabs.size
        for (i in 0 until size) {
            val tag = mTabs[i]
            val itemView = getItemView()

            //初始化状态
            if (i == mSelectIndex) {
                itemView.setBackgroundResource(R.drawable.gacha_shap_ouqi_second_nav_selected)
                itemView.setTextColor(Color.WHITE)
            } else {
                itemView.setBackgroundResource(R.drawable.gacha_shap_ouqi_second_nav_unselected)
                itemView.setTextColor(resources.getColor(R.color.oqs_color_black2))
            }
            itemView.text = tag.title
            itemView.setOnClickListener {
                // With no selection (-1) no TextView is found, so the two reset lines below do
                // nothing.
                val preSelectView = kotlin.runCatching { getChildAt(mSelectIndex) }.getOrNull() as? TextView
                preSelectView?.setBackgroundResource(R.drawable.gacha_shap_ouqi_second_nav_unselected)
                preSelectView?.setTextColor(resources.getColor(R.color.oqs_color_black2))

                // With chip 1 selected, tapping 1 restyles it as unselected, sets -1 and sends
                // null; tapping 3 restyles 1, highlights 3 and sends tag 3.
                if (mSelectIndex == i) {
                    itemView.setBackgroundResource(R.drawable.gacha_shap_ouqi_second_nav_unselected)
                    itemView.setTextColor(resources.getColor(R.color.oqs_color_black2))
                    mSelectIndex = -1
                    mSecondNavTabClick?.onItemClick(null)
                } else {
                    itemView.setBackgroundResource(R.drawable.gacha_shap_ouqi_second_nav_selected)
                    itemView.setTextColor(Color.WHITE)
                    mSelectIndex = i
                    mSecondNavTabClick?.onItemClick(tag)
                }
            }
            //添加
            val params = MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            // Each chip gets margins on both sides, so neighbouring chips sit twice mDefaultMargin
            // apart horizontally and twice mVerticalMargin apart vertically.
            params.rightMargin = mDefaultMargin
            params.leftMargin = mDefaultMargin

            params.bottomMargin = mVerticalMargin
            params.topMargin = mVerticalMargin
            this.addView(itemView, params)
        }
    }
}
