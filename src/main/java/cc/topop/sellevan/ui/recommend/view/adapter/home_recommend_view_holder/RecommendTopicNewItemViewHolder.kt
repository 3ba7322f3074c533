/*
 * Shows a card's title and a three-column grid of up to three machines taken from the card's
 * entries. The item decoration is added once, when the holder is created. bindData then sets the
 * title, a new grid layout manager and a new adapter on every bind. Tapping a machine logs a
 * statistics event with its id, then opens its direct-buy screen.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.RecommendTitleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecommendTopicNewItemViewHolder(view: View) : BaseViewHolder(view) {
    private val titleItem: RecommendTitleItem?

    private lateinit var newRecycler: RecyclerView


    init {
        titleItem = this.getView<RecommendTitleItem>(R.id.rti_title)
        val contentLayout = this.getView<LinearLayout>(R.id.ll_content)
        newRecycler = getView(R.id.rcy_new)
        // Added in init rather than in bindData, so spacing does not build up on rebinds. Unlike
        // the rank list grid, this decoration sets setBorder(true).
        newRecycler.addItemDecoration(
            GridItemDecoration.Builder(newRecycler.context)
                .setBorder(true)
                .size(DensityUtil.dip2px(newRecycler.context, 6f))
                .color(Color.TRANSPARENT)
                .build()
        );

    }

    fun bindData(card: HomeCard<*>?) {
        // A null card returns early and leaves whatever the holder showed before.
        if (card == null) return
        val homeCardDetail = card.detail
        // With no detail, nothing is updated, including the title.
        homeCardDetail?.let {
            titleItem?.setData(homeCardDetail)
            val entries = homeCardDetail.data
            entries?.let {
                val machines: MutableList<Machine> = ArrayList()
                var endIndex = entries.size
                // Only the first three entries are examined, and any non-Machine entries among
                // them are dropped. For example, entries [Machine, other, Machine, Machine] give
                // two machines, and the fourth entry is never looked at.
                if (endIndex > 3) {
                    endIndex = 3
                }
                for (i in 0 until endIndex) {
                    val entry = entries[i]
                    if (entry is Machine) {
                        machines.add(entry)
                    }
                }
                // A new layout manager on each bind replaces the previous one.
                newRecycler.layoutManager =
                    GridLayoutManager(newRecycler.context, 3, RecyclerView.VERTICAL, false)
                // A new adapter on each bind, holding only the filtered machines.
                newRecycler.adapter =
                    object : BaseQuickAdapter<Machine, BaseViewHolder>(R.layout.item_recommend_new_item_item, machines) {
                        init {
                            setOnItemClickListener { adapter, view, position ->
                                val machine = adapter.data[position] as Machine
                                // The click event is recorded before navigation, keyed by the
                                // machine id.
                                UMengStatistics.getInstance().statisticsEvent(
                                    TrackData.ClickTrackData.gachaNewItem,
                                    mapOf("newItemId" to machine.id))
                                DIntent.showSwitchTwistEggDirectBuyActivity(
                                    view.context,
                                    machine
                                )
                            }
                        }

                        // Binds the title, the cover image and the price. The price is formatted
                        // by ConvertUtil and prefixed with the gacha_money_label string. Unlike
                        // the rank list, these rows have no rank badge.
                        override fun convert(holder: BaseViewHolder, machine: Machine) {
                            holder.setText(R.id.tv_desc_item, machine.title)
                            holder.getView<View>(R.id.iv_cover).let {
                                LoadImageUtils.loadImage(
                                    (it as ImageView),
                                    machine.head
                                )
                            }
                            val price: String = ConvertUtil.convertPrice(machine.price)
                            holder.getView<TextView>(R.id.money_label_item).let {
                                ((it as TextView)).text =
                                    it.context.resources
                                        .getString(R.string.gacha_money_label) + price
                            }

                        }
                    }
            }
        }
    }
}
