/*
 * Shows one row per product in a swap selection list, with its image, free-shipping paw badge,
 * name and a check mark. Selection state lives on each item's isSelect field, so a row that is
 * recycled and bound again shows the same state. Tapping the check view or anywhere on the row
 * flips isSelect and the check view together, then tells the listener the new state. The adapter
 * is not notified of the change, because the check view is updated directly.
 */
package cc.topop.sellevan.ui.eggcabinet.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.GachaCatPawView
import cc.topop.sellevan.ui.widget.SelectCheckView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CabinetSwapSelectAdapter :
    BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(R.layout.item_cabinet_swap_select) {

    /**
     * Called after every toggle with the new state; when it is null, toggles still change the item
     * and the check view but no one is told.
     */
    var listener: SwapSelectListener? = null

    override fun convert(helper: BaseViewHolder?, item: EggDetailResponseBean.ProductsBean?) {
        helper?.let {
            val ivCabinetSwapSelectItemContent =
                it.getView<ImageView>(R.id.iv_cabinet_swap_select_item_content)
            val gcpvCabinetSwapSelectItemPaw =
                it.getView<GachaCatPawView>(R.id.gcpv_cabinet_swap_select_item_paw)
            val tvCabinetSwapSelectItemTitle =
                it.getView<TextView>(R.id.tv_cabinet_swap_select_item_title)
            val scvCabinetSwapSelectItemCheckView =
                it.getView<SelectCheckView>(R.id.scv_cabinet_swap_select_item_check_view)
            LoadImageUtils.loadImage(ivCabinetSwapSelectItemContent, item?.image)
            gcpvCabinetSwapSelectItemPaw.setData(item?.free_shipping_quantity)
            tvCabinetSwapSelectItemTitle.text = item?.name
            // A null item or a null isSelect shows as unchecked.
            scvCabinetSwapSelectItemCheckView.setChecked(item?.isSelect ?: false)
            // One click listener is shared by the check view and the whole row, so both toggle the
            // same item in the same way.
            val checkClicked =
                this@CabinetSwapSelectAdapter?.let { adapter ->
                    View.OnClickListener {
                        // Only an explicit true counts as selected; for example, a null isSelect
                        // takes the else branch and becomes true.
                        if (item?.isSelect == true) {
                            scvCabinetSwapSelectItemCheckView.setChecked(false)
                            item.isSelect = false

                        } else {
                            scvCabinetSwapSelectItemCheckView.setChecked(true)
                            item?.isSelect = true
                        }
                        // Sends the state after the toggle; a null item reports false.
                        adapter.listener?.onSelect(item?.isSelect?:false)
                    }
                }

            scvCabinetSwapSelectItemCheckView.setOnClickListener(checkClicked)

            it.getView<ConstraintLayout>(R.id.container)?.setOnClickListener(checkClicked)

        }
    }


}
