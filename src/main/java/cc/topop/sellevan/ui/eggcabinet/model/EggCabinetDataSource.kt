package cc.topop.sellevan.ui.eggcabinet.model

import cc.topop.sellevan.bean.responsebean.SwapShopResponse
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaDetailUserList
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The swap (交换) data of the egg cabinet and the swap market. */
class EggCabinetDataSource : BaseModel() {

    /** GET /v1/bradeLia/swap/machine/{sourceId} */
    fun getSwapData(cabinetId: Long, page: Int, isUserOn: Boolean): Observable<BaseBean<SwapMachineListResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getBradeLiaSwapList(cabinetId, page, isUserOn) } }

    /** GET /v1/bradeLia/swap/out */
    fun getSwapOutCabinetProducts(productId: Long?, cabinetId: Long?, swapType: Int): Observable<BaseBean<SwapMachineListResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getBradeLiaSwapOutProducts(productId, cabinetId, swapType) } }

    /** GET /v1/bradeLia/swap/cabinet/{cabinetId} */
    fun getSwapCabinetDetail(cabinetId: Long): Observable<BaseBean<SwapDetailResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getBradeLiaSwapCabinetDetail(cabinetId) } }

    /** POST /v1/bradeLia/swap */
    fun postSwapCabinet(request: BradeLiaSwapRequest): Observable<BaseBean<Any>> =
        Observable.fromCallable { runBlocking { mApiService.postBradeLiaSwap(request) } }

    /** PUT /v1/bradeLia/swap */
    fun modifySwapCabinet(request: BradeLiaSwapRequest): Observable<BaseBean<Any>> =
        Observable.fromCallable { runBlocking { mApiService.modifyBradeLiaSwap(request) } }

    /** DELETE /v1/bradeLia/swap/{cabinet_id} */
    fun cancelSwapCabinet(cabinetId: Long): Observable<BaseBeanNoData> = apiNoDataObservable { cancelSwapCabinet(cabinetId) }

    /** GET /v1/fleaMarket/swap/machine?page= : the machines that have items up for swap (the post-sale centre's swap list) */
    fun getSwapShopMachines(page: Int): Observable<BaseBean<SwapShopResponse>> = mApiService.getSwapShopMachines(page)

    /** GET /v1/bradeLia/swap/users */
    fun getSwapUsers(productId: Long?, cabinetId: Long?, userId: Long?): Observable<BaseBean<BradeLiaDetailUserList>> =
        Observable.fromCallable { runBlocking { mApiService.getBradeLiaSwapUsers(productId, cabinetId, userId) } }

    /** POST /v1/bradeLia/swap/trading */
    fun tradeSwap(request: BradeLiaSwapRequest): Observable<BaseBean<Any>> =
        Observable.fromCallable { runBlocking { mApiService.bradeLiaSwapTrade(request) } }
}
