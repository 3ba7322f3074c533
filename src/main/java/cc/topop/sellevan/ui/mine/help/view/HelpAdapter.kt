/*
 * Renders help titles as one rounded white card and reports taps on a title to
 * mOnItemClickListener. The first row shows view2 and gets a top-rounded title background. The
 * last row gets a bottom-rounded background and an unpadded view. Other rows get a white
 * background and a view inset on both sides.
 */
package cc.topop.sellevan.ui.mine.help.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Help
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HelpAdapter : BaseQuickAdapter<Help, BaseViewHolder>(R.layout.item_help) {
    var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(helper: BaseViewHolder?, item: Help?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = item?.title
        val view = helper?.getView<ImageView>(R.id.view)
        val padding = mContext.resources.getDimension(R.dimen.gacha_space_small_x)
        // Only the last row's view spans the full width; every other row is inset by
        // gacha_space_small_x at left and right.
        if (helper?.adapterPosition == mData.size - 1) {
            view?.setPadding(0, 0, 0, 0)
        } else {
            view?.setPadding(padding.toInt(), 0, padding.toInt(), 0)
        }
        if (helper?.adapterPosition == 0) {
            helper?.setVisible(R.id.view2, true)
        } else {
            helper?.setVisible(R.id.view2, false)
        }
        // Because the first-row test comes first, a single-item list gets the top-rounded
        // background, yet the padding rule above still treats it as the last row.
        if (helper?.adapterPosition == 0) {
            helper?.setBackgroundRes(R.id.tv_title, R.drawable.gacha_shap_round_white_top)
        } else if (helper?.adapterPosition == mData.size - 1) {
            helper?.setBackgroundRes(R.id.tv_title, R.drawable.gacha_shap_round_white_bottom)
        } else {
            helper?.setBackgroundRes(R.id.tv_title, R.color.white)
        }
        // The listener is set again on each bind so that a recycled view reports the item it
        // currently shows.
        helper?.getView<TextView>(R.id.tv_title)?.setOnClickListener {
            dispatchItemClick(item, this, it)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Help)
    }

    /**
     * Nothing happens when the item is null or no listener is set.
     */
    private fun dispatchItemClick(item: Help?, adapter: HelpAdapter, view: View) {
        item?.let {
            adapter.mOnItemClickListener?.onItemClick(it)
        }
    }
}
