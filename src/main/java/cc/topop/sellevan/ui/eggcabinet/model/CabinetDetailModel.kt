package cc.topop.sellevan.ui.eggcabinet.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The cabinet requests of the MVP screens. */
open class CabinetDetailModel {
    /** GET /v2/me/cabinet?page= (no sort or filter). */
    fun getEggCabinet(page: Int): Observable<BaseBean<EggCabinetResponseBean>> =
        apiObservable { getMyCabinet(page, HashMap()) }

    /** POST /v1/cabinet/protect */
    fun setEggProtect(id: Long, protect: Boolean): Observable<BaseBeanNoData> =
        apiNoDataObservable { protectCabinet(ProtectRequestBean(id, protect)) }

    /** GET /v1/me/cabinet/{id}/detail */
    fun getCabinetItemDetail(id: Long): Observable<BaseBean<CabinetDetailProductResponse>> =
        apiObservable { getMyCabinetDetail(id) }

    /** GET /v1/cabinet/{id}/detail */
    fun getCabinetDetail(id: Long): Observable<BaseBean<CabinetDetail>> =
        apiObservable { getCabinetDetail(id) }
}
