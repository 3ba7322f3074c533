package cc.topop.sellevan.ui.bradelia.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineDeal
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/**
 * The consignment purchase requests. The product and seller endpoints answer in two parts
 * (BradeLiaDetailInfo, BradeLiaDetailUserList); they are handed on in the one BradeLiaMachineDeal
 * the screens read.
 */
class BuyModel {
    /** GET /v1/bradeLia/deal/machine/{sourceId}/gacha */
    fun getMachineDeal(request: BradeLiaBuyRequest): Observable<BaseBean<BradeLiaMachineDeal>> =
        apiObservable { getBradeLiaDealGacha(request.source_id, request.source_type, request.product_id) }
            .map { bean ->
                BaseBean(code = bean.code, message = bean.message, data = bean.data?.let { BradeLiaMachineDeal(product = it.product, share_data = null) },
                    notice = bean.notice, notices = bean.notices, receives = bean.receives)
            }

    /** GET /v1/bradeLia/deal/machine/{sourceId}/users */
    fun getDealUsers(request: BradeLiaBuyRequest, page: Int): Observable<BaseBean<BradeLiaMachineDeal>> =
        apiObservable { getBradeLiaDealUsers(request.source_id, request.source_type, request.product_id, page) }
            .map { bean ->
                BaseBean(code = bean.code, message = bean.message, data = bean.data?.let { BradeLiaMachineDeal(users = it.users, share_data = null) },
                    notice = bean.notice, notices = bean.notices, receives = bean.receives)
            }

    /** POST /v1/fleaMarket/trading/preCheck {"deal_id"} */
    fun preCheck(dealId: Long): Observable<BaseBean<BradeLiaPreCheckRes>> =
        apiObservable { preCheckBradeLiaTrade(hashMapOf<String, Any>("deal_id" to dealId)) }

    /** POST /v1/fleaMarket/trading (balance pay) */
    fun trade(request: BradeLiaTradeRequest): Observable<BaseBean<PlayEggResponseBean>> =
        apiObservable { bradeLiaTrade(request) }
}
