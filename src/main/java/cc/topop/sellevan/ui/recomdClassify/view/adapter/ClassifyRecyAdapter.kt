/*
 * Shows machines in a list through MachineViewHolder, which binds each LocalMachine and reports
 * clicks on the like icon and its count. When rankEnabled is on, the first four adapter positions
 * get a rank badge and the rest hide it. updateMachines swaps in fresh items matched by machine id
 * and redraws just those rows.
 */
package cc.topop.sellevan.ui.recomdClassify.view.adapter

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.ui.home.adapter.MachineViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class ClassifyRecyAdapter : BaseQuickAdapter<LocalMachine, MachineViewHolder>(R.layout.item_rv_machine2) {

    /**
     * Read only inside convert, so changing it affects rows bound afterwards unless the list is
     * refreshed.
     */
    var rankEnabled = false

    override fun convert(helper: MachineViewHolder, mLocalMachine: LocalMachine?) {
        helper.addOnClickListener(R.id.iv_like).addOnClickListener(R.id.tv_like_num)
        helper.bindMachine(mLocalMachine)
        if (rankEnabled) {
            helper.setGone(R.id.iv_rank, true)
            // adapterPosition counts header rows as well, so with a header present the badges fall
            // on different items.
            when (helper.adapterPosition) {
                0 -> {
                    helper.setImageResource(R.id.iv_rank, R.mipmap.gacha_icon_recommend_rank_first)
                }
                1 -> {
                    helper.setImageResource(R.id.iv_rank, R.mipmap.gacha_icon_recommend_rank_second)
                }
                2 -> {
                    helper.setImageResource(R.id.iv_rank, R.mipmap.gacha_icon_recommend_rank_third)
                }
                3 -> {
                    helper.setImageResource(R.id.iv_rank, R.mipmap.gacha_icon_recommend_rank_fourth)
                }
                else -> {
                    helper.setGone(R.id.iv_rank, false)
                }
            }
        } else {
            helper.setGone(R.id.iv_rank, false)
        }
    }

    /**
     * Overridden so that the adapter builds MachineViewHolder, which provides bindMachine.
     */
    override fun createBaseViewHolder(view: View): MachineViewHolder {
        return MachineViewHolder(view)
    }

    // Replaces the item with the same machine id and refreshes its row
    fun updateMachines(datas: MutableList<LocalMachine>) {
        for (data in datas) {
            // For mData ids [5, 9] and incoming id 9, index is 1, and with one header the
            // refreshed adapter position is 2.
            val index = mData.indexOfFirst { it?.machine?.id == data.machine?.id }
            if (index != -1) {
                mData.set(index, data)
                notifyItemRangeChanged(index + headerLayoutCount, 1)
            }
        }
    }
}
