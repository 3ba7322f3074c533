/*
 * Shows the goods of one order inside the order card's nested list, inflating a row layout per
 * item type registered in init. Both types fill the same views the same way: the count prefixed
 * with x, a rounded image, the name, and the group title that MineOrderAdapter copied onto each
 * item.
 */
package cc.topop.sellevan.ui.mine.order.view.adapter

import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CommitOrderItemType
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class MineOrderInnerAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    /**
     * Each item's type must match one of these two values to get a layout.
     */
    init {
        addItemType(CommitOrderItemType.TYPE_YIFAN,R.layout.item_mine_order_inner_for_yifan)
        addItemType(CommitOrderItemType.TYPE_OTHER_MACHINE,R.layout.item_mine_order_inner)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Items that are not DetailBean, and view types other than the two handled, are left
        // unbound.
        if (item is MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean){
            when(helper?.itemViewType){
                CommitOrderItemType.TYPE_OTHER_MACHINE->{
                    helper.setText(R.id.tv_count,"x"+item.count)
                    val roundImage = helper.getView<ImageView>(R.id.iv_content)
                    LoadImageUtils.loadRoundImage(roundImage, item.showImages)
                    helper.setText(R.id.tv_title,item.name)
                    helper.setText(R.id.tv_sub_title,item.title_local)
                }
                CommitOrderItemType.TYPE_YIFAN->{
                    helper.setText(R.id.tv_count,"x"+item.count)
                    val roundImage = helper.getView<ImageView>(R.id.iv_content)
                    LoadImageUtils.loadRoundImage(roundImage, item.showImages)
                    helper.setText(R.id.tv_title,item.name)
                    helper.setText(R.id.tv_sub_title,item.title_local)
                }

            }
        }
    }
}
