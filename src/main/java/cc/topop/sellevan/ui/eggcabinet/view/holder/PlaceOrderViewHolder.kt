/*
 * Row variant with the select check shown and the lock hidden. tv_time holds the item's title
 * instead of a time. A mask message picked by state tells why the item cannot be ordered; all
 * other states hide the mask.
 */
package cc.topop.sellevan.ui.eggcabinet.view.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetLevels
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible

class PlaceOrderViewHolder(view: View) : BaseCabinetViewHolder(view) {

    override fun bindItem(context: Context, item: ProductsBean, cabinetLevels: CabinetLevels?) {
        super.bindItem(context, item, cabinetLevels)

        bindSelectCheck(item, true)
        bindLockIcon(item, isShow = false)

        // This overwrites no countdown, since this holder never binds a time label.
        setText(R.id.tv_time, item.title)

        // States 2 and 3 share the egg_not_arrval text. State 4 uses not_filling_pay, 5 uses
        // can_not_order and 7 uses swapping. The else branch hides the mask so a recycled row does
        // not keep an earlier message.
        with(getView<TextView>(R.id.tv_msg_mask)) {
            when (item.state) {
                3 -> {
                    setText(itemView.context.getString(R.string.egg_not_arrval))
                    visible(this)
                }

                2 -> {
                    setText(itemView.context.getString(R.string.egg_not_arrval))
                    visible(this)
                }

                4 -> {
                    //  待付尾款
                    setText(itemView.context.getString(R.string.not_filling_pay))
                    visible(this)
                }

                5 -> {
                    setText(itemView.context.getString(R.string.can_not_order))
                    visible(this)
                }

                7 -> {
                    setText(itemView.context.getString(R.string.swapping))
                    visible(this)
                }

                else -> gone(this)
            }
        }
    }

}
