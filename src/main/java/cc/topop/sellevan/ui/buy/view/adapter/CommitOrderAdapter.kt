/*
 * Binds each product in a list to a row showing its title, price, image and free-shipping
 * quantity, and registers the check view as a child click so the host's child-click listener
 * handles it. Each row's background is picked from its place in the data so that the rows read as
 * one rounded card.
 */
package cc.topop.sellevan.ui.buy.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommitOrderAdapter : BaseQuickAdapter<EggCabinetResponseBean.ProductsBean, BaseViewHolder>(R.layout.item_commit_order) {
    var orderType: String? = null

    /**
     * When false, a present footer is ignored and rows get the first/last rounded styling as if
     * there were no footer.
     */
    var footerEnabled = true
    override fun convert(helper: BaseViewHolder, item: EggCabinetResponseBean.ProductsBean) {
        // Yifan items show only the title, so the price is cleared to keep a reused holder from
        // showing the price of a non-Yifan item.
        if (item.isYifan()){
            helper.setText(R.id.tv_title,item.title)
                    .setText(R.id.tv_price, "")
        }else{
            helper.setText(R.id.tv_title,item.title)
                    .setText(R.id.tv_price, ConvertUtil.convertPrice(item.payment.cost))
        }

                //里面的一个CheckView点击事件要单独处理
        helper.addOnClickListener(R.id.select_check_view)
        LoadImageUtils.loadImageCenterCrop(helper.getView<View>(R.id.iv_content) as ImageView,item.image)

        // Subtracting the header count makes 0 the first data item, whatever headers are added.
        val position = helper.layoutPosition - headerLayoutCount
        val size = data.size

        (helper.getView<TextView>(R.id.ccpv_paw_number)).text = "${item.free_shipping_quantity}"

        // With an enabled footer, only the first row gets a rounded top and no row gets a rounded
        // bottom; the divider visibility is left as the reused holder had it.
        if (footerLayoutCount != 0 && footerEnabled) {
            if (position == 0) {
                helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_top)
            } else
                helper.itemView.setBackgroundResource(R.color.white)
        } else {
            // Example with size 3: position 0 gets the rounded top, 1 plain white and 2 the
            // rounded bottom. With size 2 the two positions are first and last, so no plain branch
            // is needed.
            when (size) {
                1 -> helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white)
                2 -> when (position) {
                    0 -> helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_top)
                    size - 1 -> helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_bottom)
                }
                else -> if (position == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_top)
                } else if (position == size - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_bottom)
                } else {
                    helper.itemView.setBackgroundResource(R.color.white)
                }
            }
            // Only the last row hides its divider line.
            helper.setGone(R.id.line, position == size - 1)
        }
    }


}
