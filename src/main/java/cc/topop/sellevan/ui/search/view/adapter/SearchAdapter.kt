/*
 * Builds MachineViewHolder rows for LocalMachine search results through createBaseViewHolder. The
 * like icon and like count are registered as clickable children, so the fragment's item-child
 * listener can toggle favorites.
 */
package cc.topop.sellevan.ui.search.view.adapter

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.ui.home.adapter.MachineViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchAdapter :
    BaseQuickAdapter<LocalMachine, MachineViewHolder>(R.layout.item_rv_machine) {
    override fun convert(helper: MachineViewHolder?, item: LocalMachine) {
        helper?.bindMachine(item)
        helper?.addOnClickListener(R.id.iv_like_status)?.addOnClickListener(R.id.tv_like_num)
    }

    override fun createBaseViewHolder(view: View): MachineViewHolder = MachineViewHolder(view)

}
