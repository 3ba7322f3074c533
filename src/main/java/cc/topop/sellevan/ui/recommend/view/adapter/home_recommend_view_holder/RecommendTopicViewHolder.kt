/*
 * Shows a topic block. The holder sets up one horizontal list and its machine adapter when it is
 * created, and bindTopic swaps in the block's title and machines on each bind. Each item shows the
 * machine's first image and its title. A tap goes to the listener passed to the latest bind.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** A topic block of the recommend list: its title and a horizontal row of its machines. */
class RecommendTopicViewHolder(view: View) : BaseViewHolder(view) {
    private val titleText: TextView? = getView(R.id.tv_block_title)
    private val machinesRecy: RecyclerView? = getView(R.id.rv_block_machines)

    private val machineAdapter = object :
        BaseQuickAdapter<Machine, BaseViewHolder>(R.layout.item_recommend_topic_button_item) {
        override fun convert(helper: BaseViewHolder, item: Machine) {
            helper.getView<ImageView>(R.id.iv_cover)?.let { LoadImageUtils.loadImage(it, item.images?.firstOrNull()) }
            helper.setText(R.id.tv_title, item.title)
        }
    }

    init {
        machinesRecy?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        machinesRecy?.adapter = machineAdapter
    }

    fun bindTopic(card: HomeCard<*>, listener: AdapterListener.OnBlocksMachineListener?) {
        titleText?.text = card.detail?.title
        // Only the Machine entries of the block's data are shown, and entries of any other type
        // are dropped.
        machineAdapter.setNewData(card.detail?.data?.filterIsInstance<Machine>())
        // The click listener is replaced on each bind, so it calls the listener of the block bound
        // now. getItem can give null, and then the tap is ignored.
        machineAdapter.setOnItemClickListener { _, _, position ->
            machineAdapter.getItem(position)?.let { listener?.onClickBlockMachine(it) }
        }
    }
}
