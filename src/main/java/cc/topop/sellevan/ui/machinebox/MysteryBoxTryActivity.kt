/*
 * Runs the trial version of the mystery box page, where nothing is paid and
 * MachineBoxTryController decides the outcome. refreshTryCards picks the trial cell (tryBoxId,
 * which starts from cellId) and asks the controller for that cell's target product. It then
 * rebuilds tryProductIds from the controller's stored list, creating that list on first use.
 * refreshTryState moves to another sellable cell and showPickedProduct records tips.
 * refreshPayData ends the trial by posting the cell as sold, opening the result screen and
 * finishing this activity.
 */
package cc.topop.sellevan.ui.machinebox

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineBoxTryController
import cc.topop.sellevan.bean.local.MachineBoxTryResultSuccessEvent
import cc.topop.sellevan.bean.local.enumtype.CellStatus
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.MangHeProduct
import cc.topop.sellevan.bean.responsebean.MangHeProductsResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.machinebox.view.MachineBoxCardView
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxView
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponListView

class MysteryBoxTryActivity : MysteryBoxBaseActivity(), MachineBoxView, CouponListView {

    /**
     * These ids are exposed through productIds and rebuilt on every refreshTryCards.
     */
    private val tryProductIds = ArrayList<Int>()

    /**
     * The trial cell; it stays null until refreshTryCards first copies cellId into it, and
     * refreshTryState may change it later.
     */
    private var tryBoxId: Long? = null

    private var targetProduct: MangHeProduct? = null

    override val currentCellId: Long? get() {
        return tryBoxId
    }

    override val productIds: List<Int>? get() {
        return tryProductIds
    }

    /**
     * Refreshes both cards and makes the tip and show card views visible.
     */
    override fun loadData() {
        cardPresenter.refreshTipCard()
        cardPresenter.refreshShowCard()
        findViewById<MachineBoxCardView>(R.id.card_tip)?.visibility = View.VISIBLE
        findViewById<MachineBoxCardView>(R.id.card_show)?.visibility = View.VISIBLE
    }

    override fun showProducts(productsResponse: MangHeProductsResponse) {
        this.productsResponse = productsResponse
        refreshTryCards()
        // The counts come from the controller for the trial cell, and are skipped while no trial
        // cell is set.
        tryBoxId?.also { cellId ->
            updateCardCounts(
                MachineBoxTryController.getTipCount(cellId),
                MachineBoxTryController.getDisplayCount(cellId)
            )
        }
    }

    override fun showPickedProduct(product: MangHeProduct?) {
        product?.also {
            // Records the picked product against the trial cell, falling back to cellId and then
            // to 0.
            MachineBoxTryController.tipAndUpdateNotMeList(getTryBoxId() ?: cellId ?: 0, product.product_id)
        }
    }

    override val selectedProduct: MangHeProduct? get() {
        return targetProduct
    }

    override fun refreshPayData() {
        val playEggResponseBean = PlayEggResponseBean()
        // With no target product, the result list stays unset and only the trial flags are sent.
        targetProduct?.also {
            TLog.d("display_result", "2 product_name = ${getTargetProduct()?.name}")
            val productList = ArrayList<EggDetailResponseBean.ProductsBean>()
            val productBean = EggDetailResponseBean.ProductsBean()
            productBean.image = it.image
            productBean.id = it.product_id
            productBean.rarity = it.rarity
            productBean.name = it.name
            productList.add(productBean)
            playEggResponseBean.result = productList
        }
        playEggResponseBean.isTest = true
        playEggResponseBean.mFromType = 4

        // 标记 id 为 cellId 的盒子已被试玩了
        RxBus.getDefault()?.post(MachineBoxTryResultSuccessEvent(currentCellId ?: 0))
        MachineBoxTryController.setSellProduct(currentCellId)
        DIntent.showEggResultActivity(this, playEggResponseBean)
        AppActivityManager.getAppManager().finishActivity()
    }

    override fun isTrial(): Boolean {
        return true
    }

    override fun refreshTryState() {
        val originCellId = this.tryBoxId
        val canUseList = MachineBoxTryController.mData.filter { mData ->
            mData.status == CellStatus.BoxCellStatusSale
        }

        // A single sellable cell is taken even if it is the current one. Otherwise a different
        // sellable cell is drawn at random, and if there is none the trial cell stays as it is.
        if (canUseList.size == 1) {
            this.tryBoxId = canUseList[0].id
        } else {
            // pick a random sellable box other than the current one
            val noRepeatList = MachineBoxTryController.mData.filter { mData ->
                mData.status == CellStatus.BoxCellStatusSale && (originCellId == null || originCellId != mData.id)
            }
            if (noRepeatList.isEmpty()) return
            // Math.random returns a value in [0, 1), so the index is always below size. For
            // example, sellable ids 5, 7, 9 with current 7 leave [5, 9], and 0.6 × 2 = 1.2 gives
            // index 1, which is id 9.
            val randomIndex = (Math.random() * noRepeatList.size).toInt()
            TLog.d("canUseList", "size = ${canUseList.size}, randomIndex = $randomIndex")
            this.tryBoxId = noRepeatList[randomIndex].id
        }
    }

    override fun refreshTryCards() {
        if (tryBoxId == null) {
            tryBoxId = this.cellId
        }
        productsResponse?.products?.also {
            setTargetProduct(MachineBoxTryController.setShowTargetProduct(getTryBoxId(), it))
            TLog.d("show_display", "cellId = ${getTryBoxId()} product = ${getTargetProduct()?.name} , productId = ${getTargetProduct()?.product_id}")
        }

        // The ids are rebuilt each time. The controller's stored list for the cell is reused when
        // present; otherwise it is created from all products and the target's id. Nothing is added
        // when there is no target product.
        tryProductIds.clear()
        val shakeNotMeProductList = MachineBoxTryController.getTryShakeNotMeProductList(tryBoxId ?: 0)

        if (shakeNotMeProductList.isNullOrEmpty()) {
            targetProduct?.also {
                val freeProductIdList = MachineBoxTryController.initTryShakeNotMeProductList(getTryBoxId()
                    ?: 0, productsResponse?.products, it.product_id)
                freeProductIdList?.also {
                    getTryProductList().addAll(it)
                }
            }
        } else {
            getTryProductList().addAll(shakeNotMeProductList)
        }
        updateTipState()

        (tryBoxId ?: cellId)?.also {
            updateCardCounts(
                MachineBoxTryController.getTipCount(it),
                MachineBoxTryController.getDisplayCount(it)
            )
        }
    }

    private fun updateTipState() {
        // Both lists are looked up for the trial cell, or for cellId when none is set;
        // updateSharkButton receives whether markAndSortProducts returned null.
        val displayList = MachineBoxTryController.getDisplayYetMeList(tryBoxId ?: cellId)
        val notMeProductList = MachineBoxTryController.getTipNotMeList(tryBoxId ?: cellId)
        val innerList = markAndSortProducts(notMeProductList, displayList)
        updateSharkButton(innerList == null)
    }

    fun getTryBoxId(): Long? {
        return tryBoxId
    }

    fun getTargetProduct(): MangHeProduct? {
        return targetProduct
    }

    fun setTargetProduct(targetProduct: MangHeProduct?) {
        this.targetProduct = targetProduct
    }

    fun getTryProductList(): ArrayList<Int> {
        return tryProductIds
    }


}
