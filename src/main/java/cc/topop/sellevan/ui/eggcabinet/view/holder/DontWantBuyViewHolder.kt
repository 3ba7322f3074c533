/*
 * Row variant with the select check shown and the lock, paw view and countdown hidden. It forces
 * the price visible with the item's worth and puts the title in tv_time. A mask message tells why
 * an item cannot be sold, checking the protect flag first and then sellability and state.
 */
package cc.topop.sellevan.ui.eggcabinet.view.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetLevels
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.ConvertUtil

import com.freddy.silhouette.widget.button.SleTextButton

class DontWantBuyViewHolder(view: View) : BaseCabinetViewHolder(view) {
    override fun bindItem(context: Context, item: ProductsBean, cabinetLevels: CabinetLevels?) {
        super.bindItem(context, item, cabinetLevels)
        bindSelectCheck(item, isShow = true)
        bindLockIcon(item, isShow = false)
        setVisible(R.id.gacha_cat_paw_view,false)
        // This runs after super.bindItem, so the price shows even when the base hid it for a level
        // title.
        setVisible(R.id.tv_price,true)

        setText(R.id.tv_time, item.title)
        val tvPrice = getView<SleTextButton>(R.id.tv_price)
        // Uses payment.worth rather than the payment.cost that buildPriceText uses.
        tvPrice.setText("¥ "+ConvertUtil.convertPrice(item.payment.worth))
        tvPrice.setColor(Color.parseColor("#C7FF5A5A"))
        // Protected items always get the protected text, whatever isSellable or state hold.
        if(item.isProtect){
            getView<TextView>(R.id.tv_msg_mask)
                .setText(itemView.context.resources.getString(R.string.already_protected_cannot_sale))
            visible(getView(R.id.tv_msg_mask))
        }else{
            // Only isSellable == true hides the mask; null and false both show "不可变卖". Example:
            // isSellable null with state 5 ends showing "寄售中", because the state texts overwrite
            // the generic one.
            if(item.isSellable != null && item.isSellable != false){
                gone(getView(R.id.tv_msg_mask))
            }else{
                getView<TextView>(R.id.tv_msg_mask)
                    .setText("不可变卖")
                visible(getView(R.id.tv_msg_mask))
                if(item.state == 5){
                    getView<TextView>(R.id.tv_msg_mask).setText("寄售中")
                }else if(item.state == 7){
                    getView<TextView>(R.id.tv_msg_mask).setText("交换中")
                }
            }
        }
    }
    
}
