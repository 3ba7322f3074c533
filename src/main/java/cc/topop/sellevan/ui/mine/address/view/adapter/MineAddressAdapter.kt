/*
 * Binds each address entry to an item_address row: it shows the recipient's name and phone, joins
 * the address parts into one line, sets the default-address check view, hides the bottom divider
 * on the last row, and registers child clicks for the default, edit and delete areas. The
 * showDefaultIcon flag is read on every bind, so changing it only affects rows bound afterwards.
 */
package cc.topop.sellevan.ui.mine.address.view.adapter

import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.ui.widget.SelectCheckView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MineAddressAdapter : BaseQuickAdapter<AddressesBean, BaseViewHolder>(R.layout.item_address) {

    /**
     * When false, every row hides the check view and isIs_default is never read.
     */
    var showDefaultIcon: Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: AddressesBean?) {
        //收件人
        viewHolder.setText(R.id.tv_name, item?.user_name)
        //收件人电话
        viewHolder.setText(R.id.tv_phone_num, item?.user_tel)
        //地址
        viewHolder.setText(R.id.tv_address, "${item?.province}${item?.city}${item?.district}  ${item?.detail}")
        //是否显示默认地址选择
        val defaultIcon = viewHolder.getView<SelectCheckView>(R.id.iv_default_address_icon)
        if (showDefaultIcon) {
            defaultIcon.visibility = View.VISIBLE
            // The item is force-unwrapped only while the default icon is shown, so a null item
            // fails here and not when the icon is hidden.
            if (item!!.isIs_default) {
                defaultIcon.setChecked(true)
            } else {
                defaultIcon.setChecked(false)
            }
        } else {
            defaultIcon.visibility = View.GONE
        }
        //是否是最后一个
        val  isLast = viewHolder.layoutPosition == itemCount-1
        val bottomGeView:View=viewHolder.getView(R.id.view_address_item_bottom_ge_1)
        bottomGeView.visibleOrGone(!isLast)

        // These ids go to the adapter's item-child click listener, which the owning screen must
        // set to handle them.
        viewHolder.addOnClickListener(
            R.id.ll_default_address,R.id.con_alter_address,R.id.con_delete_address,
        )
    }



}
