/*
 * Shows a card's title and a horizontal list of its raffles. Each bind passes detail to the title
 * view, filters data down to Raffle elements, and attaches a new layout manager and a new adapter
 * holding them.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.Raffle
import cc.topop.sellevan.ui.recommend.view.adapter.MachineReffleAdapter
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.RecommendTitleItem
import com.chad.library.adapter.base.BaseViewHolder

class RecommendRaffleViewHolder(
    view: View
) : BaseViewHolder(view) {

    private val raffleList: RecyclerView? = getView(R.id.recycle_raffle)
    private val titleItem: RecommendTitleItem? = getView(R.id.riv_title)

    fun bind(homeCard: HomeCard<*>) {
        // detail is passed as is, and may be null.
        titleItem?.setData(homeCard.detail)
        // Only Raffle elements are kept. Null data gives an empty list, and an adapter is still
        // attached with it.
        val raffles = ArrayList<Raffle>()
        homeCard.detail?.data?.let {
            for (i in it) {
                (i as? Raffle)?.let { el -> raffles.add(el) }
            }
        }
        // Builds a new LinearLayoutManager and MachineReffleAdapter on every bind, replacing the
        // previous ones. The local adapter shadows RecyclerView.adapter, so the assignment needs
        // this.
        raffleList?.run {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = MachineReffleAdapter()
            adapter.setNewData(raffles)
            this.adapter = adapter
        }
    }

}
