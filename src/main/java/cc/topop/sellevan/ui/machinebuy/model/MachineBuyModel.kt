/*
 * Turns each purchase-screen request into an RxJava Observable of the server's bean, each wrapping
 * one service call and typed either as BaseBean with data or as BaseBeanNoData. Only
 * getRelatedMachines reshapes the answer. It copies code, message and the notice fields unchanged
 * and wraps every machine as a LocalMachine paired with a DescribeMachine built from that
 * machine's id and favourite fields. A null data stays null. MachineBuyPresenterImpl composes
 * these Observables with RxHttpReponseCompat's result handler and subscribes to them.
 */
package cc.topop.sellevan.ui.machinebuy.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.DescribeMachine
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import cc.topop.sellevan.ui.base.presenter.apiObservable
import io.reactivex.Observable

/** The gacha machine purchase requests. */
class MachineBuyModel {
    /** GET /v1/gacha/machine/{id} */
    fun getEggDetail(machineId: Long): Observable<BaseBean<EggDetailResponseBean>> =
        apiObservable { getGachaMachine(machineId) }

    /** GET /v1/gacha/machine/{id}/related?page=, each machine wrapped for the machine lists. */
    fun getRelatedMachines(machineId: Long, page: Int): Observable<BaseBean<LocalMachineList>> =
        apiObservable { getRelatedMachine(machineId, page) }.map { bean ->
            BaseBean(
                code = bean.code, message = bean.message,
                data = bean.data?.let { container -> LocalMachineList(container.machines.map { LocalMachine(it, DescribeMachine(it.id, it.favorite, it.is_favorite)) }.toMutableList()) },
                notice = bean.notice, notices = bean.notices, receives = bean.receives
            )
        }

    /** POST /v1/buy/machine/{id}: draws paid from the balance. */
    fun buyMachine(machineId: Long, request: PlayEggRequestBean): Observable<BaseBean<PlayEggResponseBean>> =
        apiObservable { buyMachineUseWallet(machineId, request) }

    /** POST /v1/cabinet/{id}/complete: the presale balance paid from the wallet. */
    fun completeCabinet(cabinetId: Long, request: MachineBuyCompleteRequest): Observable<BaseBeanNoData> =
        apiNoDataObservable { completeOrder(cabinetId, request) }

    /** POST / DELETE /v1/machine/{id}/favorite */
    fun favorite(machineId: Long): Observable<BaseBeanNoData> = apiNoDataObservable { addFavoritesMachine(machineId) }

    /**
     * This is the counterpart of favorite for the same machine id. It returns no data, so the
     * caller learns only whether the request succeeded.
     */
    fun unfavorite(machineId: Long): Observable<BaseBeanNoData> = apiNoDataObservable { removeFavoritesMachine(machineId) }
}
