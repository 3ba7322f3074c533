/*
 * Turns each blind-box cell call of mApiService into an RxJava Observable that presenters compose
 * and subscribe to. fromCallable defers the call until subscription, and every subscription sends
 * a new request. runBlocking waits for the suspend call on the subscribing thread. Nullable
 * arguments (cellId, keepQueue, couponId) are passed through unchanged. The class is open so
 * MachineBoxRepository can reuse it as it is.
 */
package cc.topop.sellevan.ui.machinebox.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.BoxCardUseResponse
import cc.topop.sellevan.bean.responsebean.BoxCellTipsResponse
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeCellBoxResponse
import cc.topop.sellevan.bean.responsebean.MangHeProductsResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The cells of a blind box: taking, tips and cards, buying. */
open class MachineBoxModel : BaseModel() {

    /**
     * A null cellId is sent as null; the contract reads that as any free cell.
     */
    fun selectCell(boxId: Long, cellId: Long?): Observable<BaseBean<MangHeCellBoxResponse>> =
        Observable.fromCallable { runBlocking { mApiService.selectMangHeCell(boxId, cellId) } }

    fun switchCell(boxId: Long, cellBoxId: Long): Observable<BaseBean<MangHeCellBoxResponse>> =
        Observable.fromCallable { runBlocking { mApiService.switchMangHeCell(boxId, cellBoxId) } }

    fun getProducts(boxId: Long): Observable<BaseBean<MangHeProductsResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getMangHeBoxProducts(boxId) } }

    /**
     * The API takes cellId first, then the nullable boxId, which is the reverse of this method's
     * order.
     */
    fun getCellTips(boxId: Long?, cellId: Long): Observable<BaseBean<BoxCellTipsResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getMangHeCellTips(cellId, boxId) } }

    fun checkQueue(boxId: Long): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.checkMangHeQueue(boxId) } }

    /**
     * A null keepQueue is sent through unchanged.
     */
    fun quitCell(boxId: Long, cellBoxId: Long, keepQueue: Boolean?): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.quitMangHeCell(boxId, cellBoxId, keepQueue) } }

    fun shakeCell(cellBoxId: Long): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.shakeMangHeCell(cellBoxId) } }

    /**
     * The tip card and display card calls both return a BoxCardUseResponse, and the presenter
     * treats an id of 0 as an ignored use.
     */
    fun useTipCard(cellBoxId: Long): Observable<BaseBean<BoxCardUseResponse>> =
        Observable.fromCallable { runBlocking { mApiService.useMangHeTipCard(cellBoxId) } }

    fun useDisplayCard(cellBoxId: Long): Observable<BaseBean<BoxCardUseResponse>> =
        Observable.fromCallable { runBlocking { mApiService.useMangHeDisplayCard(cellBoxId) } }

    /**
     * Always buys exactly one cell: the request body fixes count at 1 and carries the optional
     * coupon.
     */
    fun buyCell(cellBoxId: Long, payType: PayType, couponId: Long?): Observable<BaseBean<PlayEggResponseBean>> =
        Observable.fromCallable {
            // The pay type is sent as its value field.
            runBlocking { mApiService.buyMangHeCell(cellBoxId, payType.value, PlayEggRequestBean(count = 1, couponId = couponId)) }
        }

    /**
     * Calls the same endpoint as MangHeProgressModel.getMangheProgress.
     */
    fun getBoxDetail(machineId: Long): Observable<BaseBean<ExchangePointDetailResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getMangHeProgress(machineId) } }
}

/** The same model under the name the blind-box screen uses. */
class MachineBoxRepository : MachineBoxModel()
