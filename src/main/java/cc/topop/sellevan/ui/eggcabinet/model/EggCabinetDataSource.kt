package cc.topop.sellevan.ui.eggcabinet.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import io.reactivex.Observable

/**
 * The swap (交换) data of the egg cabinet. ApiService holds no swap endpoint besides the deprecated
 * machine list (/v1/fleaMarket/swap/machine, a shop list of another shape), so these requests fail
 * with that reason.
 */
class EggCabinetDataSource : BaseModel() {

    fun getSwapData(cabinetId: Long, page: Int, isUserOn: Boolean): Observable<BaseBean<SwapMachineListResponse>> =
        noEndpoint("swap list of cabinet $cabinetId")

    fun getSwapOutCabinetProducts(productId: Long?, cabinetId: Long?, swapType: Int): Observable<BaseBean<SwapMachineListResponse>> =
        noEndpoint("swap-out products")

    fun getSwapCabinetDetail(cabinetId: Long): Observable<BaseBean<SwapDetailResponse>> =
        noEndpoint("swap terms of cabinet $cabinetId")

    fun postSwapCabinet(request: BradeLiaSwapRequest): Observable<BaseBean<Any>> =
        noEndpoint("swap offer of cabinet ${request.id}")

    fun modifySwapCabinet(request: BradeLiaSwapRequest): Observable<BaseBean<Any>> =
        noEndpoint("swap change of cabinet ${request.id}")

    /** DELETE /v1/bradeLia/swap/{cabinet_id} */
    fun cancelSwapCabinet(cabinetId: Long): Observable<BaseBeanNoData> = apiNoDataObservable { cancelSwapCabinet(cabinetId) }

    private fun <T> noEndpoint(what: String): Observable<BaseBean<T>> =
        Observable.error(UnsupportedOperationException("no endpoint for the $what"))
}
