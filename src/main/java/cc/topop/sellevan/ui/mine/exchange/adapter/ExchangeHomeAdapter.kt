/*
 * Binds each ExchangeProduct as a titled section that holds a nested three-column grid of its
 * data. convert shows the see-more link only when target_uri is set, and routes taps through
 * RouterUtils. It then gives the inner RecyclerView a fresh layout manager and a fresh
 * ExchangeAdapter on every bind.
 */
package cc.topop.sellevan.ui.mine.exchange.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExchangeProduct
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExchangeHomeAdapter: BaseQuickAdapter<ExchangeProduct, BaseViewHolder>(R.layout.item_exchange_home) {

    /**
     * 跳转
     */
    private fun openTargetUri(item: ExchangeProduct?, view: View) {
        // Checks again even though the link is hidden without a target, since the listener
        // captures item directly.
        if (item == null || item.target_uri == null) return
        RouterUtils.startActivity(view.context, item.target_uri!!)
    }

    override fun convert(helper: BaseViewHolder?, item: ExchangeProduct?) {
        helper?.apply {
            setText(R.id.tv_title, item?.title)
            this.setGone(R.id.tv_to_see_more, item?.target_uri != null)
        }
        val seeMore: TextView? = helper?.getView<TextView>(R.id.tv_to_see_more)
        seeMore?.setOnClickListener {
            openTargetUri(item, it)
        }
        val rvBag = helper?.getView<RecyclerView>(R.id.rv_bag)
        rvBag?.apply {
            // A new three-column GridLayoutManager replaces the previous one on each bind.
            layoutManager = GridLayoutManager(this.context, 3)
        }
        val exchangeAdapter = ExchangeAdapter()

        // Holders are reused, so the divider is added only while the inner list has none; adding
        // it on every bind would stack dividers.
        if ((rvBag?.itemDecorationCount ?: 0) < 1) {
            if (mContext != null && rvBag != null) {
                rvBag.addItemDecoration(GridItemDecoration.Builder(mContext)
                    .color(mContext.resources.getColor(R.color.gacha_interal_line))
                    .size(mContext.resources.getDimension(R.dimen.dp_1).toInt())
                    .setHead(false)
                    .setBorder(true)
                    .setDrawFirstTopLine(false)
                    .setHor(true)
                    .build())
            }
        }

        rvBag?.adapter = exchangeAdapter
        // The new adapter is attached first and then receives this product's data; null data is
        // passed straight through.
        exchangeAdapter.setNewData(item?.data)
    }
}
