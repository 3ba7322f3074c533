package cc.topop.sellevan.ui.machinebox.contract

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.BoxCardUseResponse
import cc.topop.sellevan.bean.responsebean.BoxCellTipsResponse
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeCellBoxResponse
import cc.topop.sellevan.bean.responsebean.MangHeContainerResponse
import cc.topop.sellevan.bean.responsebean.MangHeProductsResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * The blind-box machine screens (MachineBoxActivity, its trial): the machine's current box, and
 * the collecting progress of its products. Each screen overrides the callbacks it shows.
 */
interface MachineBoxActionListener : BaseView {

    fun onDetailLoaded(response: MangHeBoxDetailResponse) {}

    fun onContainerLoaded(container: MangHeContainerResponse, isFirst: Boolean) {}

    /** The box could not be loaded. */
    fun onLoadError() {}

    fun onGetMangheProgressSuccess(mMangHeBoxDetailProducts: ExchangePointDetailResponse) {}
}

interface MachineProgressPresenter {

    /** Which products of the blind-box machine the user has collected. */
    fun getMangheProgress(machineId: Long)
}

/**
 * A cell of a blind box (MysteryBoxActivity, its trial), and the cabinet's swap list of a box
 * machine's products. Each screen overrides the callbacks it shows.
 */
interface MachineBoxView : BaseView {

    /** The user left the cell; [isQueue] true when the place in the queue was kept. */
    fun onSelectBoxResult(closeActivity: Boolean, isQueue: Boolean?) {}

    fun onCellBoxLoaded(mMangHeCellBoxResponse: MangHeCellBoxResponse) {}

    fun onProductsLoaded(mMangHeProductsResponse: MangHeProductsResponse) {}

    fun onBoxTipsLoaded(mBoxCellTipsResponse: BoxCellTipsResponse) {}

    /** A tip card ruled out the product [BoxCardUseResponse.id]. */
    fun onTipCardUsed(mBoxCardUseResponse: BoxCardUseResponse) {}

    /** A display card showed the product [BoxCardUseResponse.id]. */
    fun onDisplayCardUsed(mBoxCardUseResponse: BoxCardUseResponse) {}

    /** The server took the card use without naming a product. */
    fun onCardUseIgnored(mBoxCardUseResponse: BoxCardUseResponse) {}

    fun onEggPlayed(mPlayEggResponseBean: PlayEggResponseBean) {}

    /** The cell can't be had (taken, not on sale): the server's message, with "next box" offered. */
    fun showNextBoxDialog(displayMessage: String) {}

    fun onExchangeDetailLoaded(mMangHeBoxDetailProducts: ExchangePointDetailResponse) {}
}

interface MachineBoxPresenter {

    /** Takes a cell of box [boxId]: [cellId], or any free one when null; a trial stays local. */
    fun loadCellBox(boxId: Long, cellId: Long?, isTrial: Boolean)

    /** Gives back the held cell and takes the next one of the box. */
    fun switchCellBox(boxId: Long, cellBoxId: Long)

    fun loadProducts(boxId: Long)

    fun loadCellTips(boxId: Long?, cellId: Long)

    /** Keeps the user's place for the held cell while the countdown runs. */
    fun checkQueue(boxId: Long)

    fun shakeCellBox(cellBoxId: Long)

    fun useTipCard(cellBoxId: Long)

    fun useDisplayCard(cellBoxId: Long)

    fun quitSelectBox(boxId: Long, cellBoxId: Long, closeActivity: Boolean, keepQueue: Boolean?)

    /** Buys the held cell. */
    fun payBox(cellBoxId: Long, payType: PayType, couponId: Long?)

    /** The products of the blind-box machine [machineId], each with whether the user has it. */
    fun getBoxDetail(machineId: Long)
}
