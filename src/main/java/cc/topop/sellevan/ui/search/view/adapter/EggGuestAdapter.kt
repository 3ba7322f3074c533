/*
 * Binds each LocalMachine to an item_rv_machine row through MachineViewHolder. It registers the
 * like icon and the like count as child views, so taps on them reach the adapter's item-child
 * click listener.
 */
package cc.topop.sellevan.ui.search.view.adapter

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.ui.home.adapter.MachineViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class EggGuestAdapter : BaseQuickAdapter<LocalMachine, MachineViewHolder>(R.layout.item_rv_machine) {
    override fun convert(helper: MachineViewHolder?, item: LocalMachine) {
        helper?.bindMachine(item)
        helper?.addOnClickListener(R.id.iv_like_status)?.addOnClickListener(R.id.tv_like_num)
    }

    override fun createBaseViewHolder(view: View): MachineViewHolder = MachineViewHolder(view)
}
