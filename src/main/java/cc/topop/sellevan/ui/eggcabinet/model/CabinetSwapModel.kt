/*
 * Loads a gacha machine's product detail, the swap candidates of a cabinet item, as an
 * apiObservable.
 */
package cc.topop.sellevan.ui.eggcabinet.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/**
 * Declares no fields; each call builds a new request.
 */
class CabinetSwapModel : BaseModel() {

    /** GET /v1/gacha/machine/{id} */
    fun getSwapDetail(sourceId: Long): Observable<BaseBean<EggDetailResponseBean>> = apiObservable { getGachaMachine(sourceId) }
}
