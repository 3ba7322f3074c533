/*
 * Binds each order to a card by filling its text fields, choosing the action buttons by whether a
 * tracking number exists, and building a nested vertical list of the order's goods. That list
 * flattens the two-level detail structure. Each inner item is first stamped with its group's
 * title, source type and cost, so MineOrderInnerAdapter can show the group title on every item.
 * Both buttons are registered as child clicks, so the adapter's child-click listener receives
 * them.
 */
package cc.topop.sellevan.ui.mine.order.view.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean.OrdersBean
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean.OrdersBean.DetailBeanX
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MineOrderAdapter :
    BaseQuickAdapter<MineOrderResponseBean.OrdersBean, BaseViewHolder>(R.layout.item_mine_order) {
    override fun convert(helper: BaseViewHolder, orderBean: OrdersBean) {
        helper.setText(R.id.tv_order_num, orderBean.id.toString())
            .setText(R.id.tv_order_address, orderBean.address)
            .setText(R.id.tv_receive_person, orderBean.name)
            .setText(R.id.tv_receive_phone, orderBean.phone)
            .setText(R.id.tv_date_time, TimeUtils.getTimeBySecond(orderBean.create_at))
            .setText(R.id.tv_bottom_trans_money, "¥" + ConvertUtil.convertPrice(orderBean.freight.toInt()))
            .setText(
                R.id.tv_bottom_msg,
                "共" + (if (orderBean.detail == null) 0 else orderBean.detailCount) + "件商品,运费"
            )
            .addOnClickListener(R.id.oqs_btn_order_left)
            .addOnClickListener(R.id.oqs_btn_order_right)
        // Hides the divider only on the last card and shows the top line only on the first, judged
        // by adapterPosition.
        helper.setVisible(R.id.line, data.lastIndex != helper.adapterPosition)
            .setVisible(R.id.view_top_line, helper.adapterPosition == 0)
        if (orderBean.state_name != null) {
            helper.setVisible(R.id.state_name, true)
            helper.setText(R.id.state_name, orderBean.state_name)
        } else {
            helper.setVisible(R.id.state_name, false)
        }
        // A null or empty express_id means there is nothing to track. Only the right button shows,
        // as after-sale service; otherwise the left button also shows, as logistics info.
        if (orderBean.express_id == null || orderBean.express_id == "") {
            helper.getView<OqsCommonButtonRoundView>(R.id.oqs_btn_order_right)
                .setText(mContext.getString(R.string.after_sale_service))
            helper.setVisible(R.id.oqs_btn_order_left, false)
        } else {
            helper.getView<OqsCommonButtonRoundView>(R.id.oqs_btn_order_left)
                .setText(mContext.getString(R.string.logistics_msg))
            helper.getView<OqsCommonButtonRoundView>(R.id.oqs_btn_order_right)
                .setText(mContext.getString(R.string.after_sale_service))
            helper.setVisible(R.id.oqs_btn_order_left, true)
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.recy_data)
        if (orderBean.detail == null || (orderBean.detail?.size == 0)) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            // A new inner adapter and layout manager are made on every bind, so a recycled card
            // never keeps the previous order's goods.
            val adapter = MineOrderInnerAdapter()
            recyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            // detail is known to be non-null and non-empty here because of the check above.
            val detailBeanXS: List<DetailBeanX> = orderBean.detail as List<DetailBeanX>
            val dataList = ArrayList<DetailBean>()
            for (i in detailBeanXS.indices) {
                // Each inner item carries the title, source type and cost of its parent group
                val detailBeans = detailBeanXS[i].detail as List<DetailBean>
                for (j in detailBeans.indices) {
                    val bean: DetailBean = detailBeans[j]
                    bean.title_local = detailBeanXS[i].title
                    bean.source_type_local = detailBeanXS[i].source_type
                    bean.expend_local = detailBeanXS[i].expend
                }
                dataList.addAll(detailBeans)
            }
            // Two groups of 2 and 3 items give one flat list of 5 items, in group order.
            adapter.setNewData(dataList)
        }
    }

}
