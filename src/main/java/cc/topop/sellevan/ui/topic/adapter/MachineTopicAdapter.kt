/*
 * Shows machine cards and group header rows together in one list. Each view type is registered
 * against a layout in init. onCreateDefViewHolder builds a MachineViewHolder or a
 * MachineGroupTitleViewHolder for each view type. convert then binds each item by checking both
 * the item's class and the holder's class.
 */
package cc.topop.sellevan.ui.topic.adapter

import android.view.ViewGroup

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineGroupTitle
import cc.topop.sellevan.bean.local.RecommendType
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.ui.home.adapter.MachineViewHolder

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class MachineTopicAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {
	/**
	 * Set by the owner before binding; while it is null, machine rows are still bound and passed
	 * null as their listener.
	 */
	internal var mOnMachineClickListener: AdapterListener.OnMachineClickListener? = null

	init {
		addItemType(RecommendType.MACHINE, R.layout.item_rv_machine)
		addItemType(RecommendType.MACHINEGROUP_TITLE, R.layout.item_machine_topic_group_head)
	}

	override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
		when (item) {
			is LocalMachine -> {
				// Both type checks must pass; if the holder is of another class, the item is left
				// unbound with no error.
				if(holder is MachineViewHolder) {
					holder.apply {
						// Makes btn_rent report taps through the adapter's child click callback.
						addOnClickListener(cc.topop.sellevan.R.id.btn_rent)
						bindMachine(item)
							.setOnItemClickListener(mOnMachineClickListener, item, adapterPosition)
					}
				}
			}
			is MachineGroupTitle -> {
				if(holder is MachineGroupTitleViewHolder)
					holder.bindTitle(item.title)
			}
		}

	}
    /**
     * View types MACHINEGROUP_TITLE and MACHINE must match the ids registered in init; any other type falls back to a
     * MachineViewHolder on item_special_topic_machine.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType){
            RecommendType.MACHINEGROUP_TITLE ->{
               MachineGroupTitleViewHolder(getItemView(R.layout.item_machine_topic_group_head,parent))
            }
			RecommendType.MACHINE ->{
				MachineViewHolder(getItemView(R.layout.item_rv_machine,parent))
			}
            else ->{
                MachineViewHolder(getItemView(R.layout.item_special_topic_machine,parent))
            }
        }
    }

}
