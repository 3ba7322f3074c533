/*
 * Renders each WalletAction as one grid cell showing its title, with selection shown through the
 * text view's selected state.
 */
package cc.topop.sellevan.ui.mine.wallet

import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.WalletAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WalletActionsAdapter : BaseQuickAdapter<WalletAction, BaseViewHolder>(R.layout.item_wallet_actions) {
    override fun convert(helper: BaseViewHolder?, item: WalletAction?) {
        helper?.getView<TextView>(R.id.tv_txt)?.isSelected = item?.isSelect ?: false
        helper?.setText(R.id.tv_txt, item?.title)
        // Makes the text a child-click target, so the hosting fragment's item-child listener
        // decides what a tap does.
        helper?.addOnClickListener(R.id.tv_txt)
    }
}
