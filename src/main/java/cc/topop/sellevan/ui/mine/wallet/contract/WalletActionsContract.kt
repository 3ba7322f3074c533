package cc.topop.sellevan.ui.mine.wallet.contract

import cc.topop.sellevan.bean.responsebean.WalletActions
import cc.topop.sellevan.bean.responsebean.WalletResponse

/** The wallet-action filter panel. */
interface WalletActionsView {

    fun showWalletActions(mWalletActions: WalletActions)

    fun onWalletResponse(result: Boolean, response: WalletResponse)
}

interface WalletActionsPresenter {

    fun loadActions()
}

/** Gets the picked action codes, comma-joined, or null for all. */
interface WalletActionsSelectListener {

    fun onActionsSelected(actions: String?)
}
