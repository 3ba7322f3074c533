/*
 * Runs the paid mystery box page on MysteryBoxBaseActivity. It has no current cell, takes its
 * product ids from cellBoxResponse and reports itself as not a trial.
 */
package cc.topop.sellevan.ui.machinebox

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.MangHeProduct
import cc.topop.sellevan.bean.responsebean.MangHeProductsResponse
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxView
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponListView

class MysteryBoxActivity : MysteryBoxBaseActivity(), MachineBoxView, CouponListView {


    override val currentCellId: Long? get() = null

    override val productIds: List<Int>? get() {
        return cellBoxResponse?.ids
    }

    /**
     * Only refreshes the show and tip cards; the response passed in is not kept here.
     */
    override fun showProducts(productsResponse: MangHeProductsResponse) {
        cardPresenter.refreshShowCard()
        cardPresenter.refreshTipCard()
    }

    override val selectedProduct: MangHeProduct? get() = TODO("Not yet implemented")

    override fun refreshPayData() {
        // Opens the pay dialog with the base class's payData. On commit, the chosen pay type and
        // optional coupon go to presenter.payBox along with the box id, or 0 when cellBoxResponse
        // is missing.
        MachineBoxPayDialogFragment().also {
            it.setCommitListener(object : MachineBoxPayCommitListener {
                override fun onCommit(payType: PayType, couponId: Long?) {
                    presenter.payBox(cellBoxResponse?.id ?: 0, payType, couponId)
                }
            })
            it.setPayData(payData)
            it.showInActivity(this)
        }
    }

    override fun showPickedProduct(product: MangHeProduct?) {
        TODO("Not yet implemented")
    }

    override fun isTrial(): Boolean {
        return false
    }

    override fun loadData() {
    }

    override fun refreshTryCards() {
    }

    override fun refreshTryState() {
    }

}
